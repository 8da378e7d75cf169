/*
 * Fills a ChatRepository with ChatMessage objects directly and checks a ChatCenter that gets that
 * repository and null for every other constructor argument. The repository is the only state the
 * setup and the center share. The first test covers how many messages a game's chat returns and
 * which ones; the second covers the list of deleted IDs for each game.
 */
package com.meldelix.words2.chat.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.words2.chat.data.ChatRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * A game's chat shows its newest messages, oldest first, and only that game's messages; deleting
 * hides one message or every message the game has at that moment.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCenterTest {

    @Test
    public void chatMessagesAreTheNewestOfTheGameInArrivalOrder() {
        ChatRepository repository = new ChatRepository(null, null);
        for (int i = 1; i <= 4; i++) {
            // Times of 1 to 4 ms give the four messages of game 100 a strict order.
            repository.addChatMessage(new ChatMessage(i, "message " + i, 7L, new Date(i), 0, 100L));
        }
        // Game 200's message is later than any of game 100's. If it leaked into game 100's chat,
        // it would push message 2 out of the newest three.
        repository.addChatMessage(new ChatMessage(9, "other game", 7L, new Date(9), 0, 200L));
        ChatCenter chatCenter = new ChatCenter(null, repository, null, null, null, null, null, null);

        // A limit of 3 over four messages drops message 1, the oldest. Messages 2, 3 and 4 remain,
        // oldest first.
        List<ChatMessage> messages = chatCenter.getChatMessages(100L, 3);

        assertEquals(3, messages.size());
        assertEquals("message 2", messages.get(0).getMessage());
        assertEquals("message 4", messages.get(2).getMessage());
        // The limit is only an upper bound: game 200 has one message, so a limit of 20 returns
        // one.
        assertEquals(1, chatCenter.getChatMessages(200L, 20).size());
        // A game with no messages gives an empty list rather than null.
        assertTrue(chatCenter.getChatMessages(300L, 20).isEmpty());
    }

    @Test
    public void deletingHidesOneMessageOrAllCurrentMessagesOfTheGame() {
        ChatRepository repository = new ChatRepository(null, null);
        repository.addChatMessage(new ChatMessage(11L, "hi", 1L, new Date(), 0, 7L));
        repository.addChatMessage(new ChatMessage(12L, "yo", 2L, new Date(), 0, 7L));
        repository.addChatMessage(new ChatMessage(21L, "other game", 1L, new Date(), 0, 8L));
        ChatCenter chatCenter = new ChatCenter(null, repository, null, null, null, null, null, null);

        chatCenter.markChatMessageDeleted(7L, 12L);
        assertEquals(Arrays.asList(12L), chatCenter.getDeletedMessageIDsForGame(7L));

        chatCenter.deleteAllMessages(7L);
        repository.addChatMessage(new ChatMessage(13L, "later", 2L, new Date(), 0, 7L));
        // Message 13 arrived after the delete-all and is not among the IDs. Comparing as sets
        // ignores the order of the IDs and any repeat of 12, which was marked twice.
        assertEquals(new HashSet<>(Arrays.asList(11L, 12L)), new HashSet<>(chatCenter.getDeletedMessageIDsForGame(7L)));
        assertTrue(chatCenter.getDeletedMessageIDsForGame(8L).isEmpty());
    }
}
