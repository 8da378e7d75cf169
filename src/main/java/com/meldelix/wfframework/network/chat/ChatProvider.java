/*
 * Callback-based operations for game chat: sending a message of a given numeric type for a user
 * and game, and marking a game's chat as read.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Sends game chat and marks it read.
 */
public interface ChatProvider {
    void sendChat(String message, int type, long userId, long gameId, IRemoteServiceCallback<ChatMessage> callback);

    void setChatMessageRead(long gameId, long userId, IRemoteServiceCallback<Void> callback);
}
