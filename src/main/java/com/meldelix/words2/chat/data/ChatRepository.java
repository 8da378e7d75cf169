/*
 * Keeps each game's chat messages in memory, in arrival order, and passes send and mark-read
 * requests straight to the chat provider. Every read and write of the map is synchronized on the
 * repository. Reads hand back copies, so a caller can iterate or change the returned list without
 * touching the stored one.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.localstorage.LocalStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The chat messages of each game, in the order they arrived, and the chat calls of the server.
 */
@Singleton
public class ChatRepository {
    private final ChatProvider chatProvider;
    private final LocalStorage localStorage;
    /**
     * One list per game id, created with that game's first message; a game with no messages has no
     * entry.
     */
    private final Map<Long, List<ChatMessage>> messagesByGame = new HashMap<>();

    @Inject
    public ChatRepository(ChatProvider chatProvider, LocalStorage localStorage) {
        this.chatProvider = chatProvider;
        this.localStorage = localStorage;
    }

    public void sendChat(String message, int type, long userId, long gameId, IRemoteServiceCallback<ChatMessage> callback) {
        chatProvider.sendChat(message, type, userId, gameId, callback);
    }

    public void setChatMessageRead(long gameId, long userId, IRemoteServiceCallback<Void> callback) {
        chatProvider.setChatMessageRead(gameId, userId, callback);
    }

    /**
     * A message already held (sent here, then synced back) is not added again.
     */
    public synchronized void addChatMessage(ChatMessage message) {
        List<ChatMessage> messages = messagesByGame.get(message.getGameId());
        if (messages == null) {
            messages = new ArrayList<>();
            messagesByGame.put(message.getGameId(), messages);
        }
        // A linear scan by message id: a matching id drops the new message even when its other
        // fields differ, and the cost grows with the game's message count.
        for (ChatMessage held : messages) {
            if (held.getChatMessageId() == message.getChatMessageId()) {
                return;
            }
        }
        messages.add(message);
    }

    public synchronized List<ChatMessage> getChatMessages(long gameId) {
        List<ChatMessage> messages = messagesByGame.get(gameId);
        // Never returns the stored list or null: a copy, or a new empty list for an unknown game.
        return messages == null ? new ArrayList<ChatMessage>() : new ArrayList<>(messages);
    }
}
