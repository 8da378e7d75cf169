package com.meldelix.words2.chat.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.words2.chat.data.ChatRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/**
 * A game's chat shows its newest messages, oldest first, and only that game's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatCenterTest {

    @Test
    public void chatMessagesAreTheNewestOfTheGameInArrivalOrder() {
        ChatRepository repository = new ChatRepository(null, null);
        for (int i = 1; i <= 4; i++) {
            repository.addChatMessage(new ChatMessage(i, "message " + i, 7L, new Date(i), 0, 100L));
        }
        repository.addChatMessage(new ChatMessage(9, "other game", 7L, new Date(9), 0, 200L));
        ChatCenter chatCenter = new ChatCenter(null, repository, null, null, null, null, null, null);

        List<ChatMessage> messages = chatCenter.getChatMessages(100L, 3);

        assertEquals(3, messages.size());
        assertEquals("message 2", messages.get(0).getMessage());
        assertEquals("message 4", messages.get(2).getMessage());
        assertEquals(1, chatCenter.getChatMessages(200L, 20).size());
        assertTrue(chatCenter.getChatMessages(300L, 20).isEmpty());
    }
}
