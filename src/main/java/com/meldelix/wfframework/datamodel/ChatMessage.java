/*
 * Read-only record of one chat message in a game: its server id, text, sender, creation time, a
 * code and the game id. The primary-key constructor passes the key to ModelObject for rows already
 * stored locally, while the other leaves ModelObject's default; getServerId reports the chat
 * message id as the server id.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Date;

/**
 * A chat line of a game, as the server's game chat sends it.
 */
public class ChatMessage extends ModelObject {
    private final long mChatMessageId;
    private final String mMessage;
    private final long mUserId;
    private final Date mCreatedAt;
    private final int mCode;
    private final long mGameId;

    public ChatMessage(long chatMessageId, String message, long userId, Date createdAt, int code, long gameId) {
        mChatMessageId = chatMessageId;
        mMessage = message;
        mUserId = userId;
        mCreatedAt = createdAt;
        mCode = code;
        mGameId = gameId;
    }

    public ChatMessage(int primaryKey, long chatMessageId, String message, long userId, Date createdAt, int code, long gameId) {
        super(primaryKey);
        mChatMessageId = chatMessageId;
        mMessage = message;
        mUserId = userId;
        mCreatedAt = createdAt;
        mCode = code;
        mGameId = gameId;
    }

    @Override
    public long getServerId() {
        return mChatMessageId;
    }

    public long getChatMessageId() {
        return mChatMessageId;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * Returns the stored Date object itself, so changes a caller makes to it show up in this
     * message.
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public int getCode() {
        return mCode;
    }

    public long getGameId() {
        return mGameId;
    }
}
