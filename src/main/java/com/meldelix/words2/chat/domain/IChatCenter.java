/*
 * Declares the chat operations the rest of the app calls for a game: reading, hiding and marking
 * messages as read, storing synced messages and sending new ones.
 */
package com.meldelix.words2.chat.domain;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.List;

/**
 * The chat of a game.
 */
public interface IChatCenter {
    /**
     * The declared exceptions let an implementation fail for a missing user, game or message.
     * Callers must handle them even when a given implementation never throws them.
     */
    List<ChatMessage> getChatMessages(long gameId, int maxCount)
            throws UserNotFoundException, GameNotFoundException, ChatMessageNotFoundException;

    List<Long> getDeletedMessageIDsForGame(long gameId);

    void markChatMessagesRead(long gameId);

    void markChatMessageRead(ChatMessage message) throws ChatMessageNotFoundException;

    void markChatMessageDeleted(long gameId, long messageId);

    void deleteAllMessages(long gameId);

    void addSyncedChatMessages(List<ChatMessage> messages);

    void sendChatMessage(String message, long gameId, AppModelCallback<ChatMessage> callback, ThreadMode threadMode)
            throws UserNotFoundException, GameNotFoundException;
}
