package com.meldelix.wfframework.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation between two accounts; times are in milliseconds. Its messages are attached after
 * parsing.
 */
public class Conversation extends ModelObject {
    private final String conversationId;
    private final long creatorMeldelixId;
    private final long createdAt;
    private final long modifiedAt;
    private final int unreadCount;
    private final boolean muted;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount) {
        this(0, conversationId, creatorMeldelixId, createdAt, modifiedAt, unreadCount, false);
    }

    public Conversation(int primaryKey, String conversationId, long creatorMeldelixId, long createdAt, long modifiedAt, int unreadCount, boolean muted) {
        super(primaryKey);
        this.conversationId = conversationId;
        this.creatorMeldelixId = creatorMeldelixId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.unreadCount = unreadCount;
        this.muted = muted;
    }

    /**
     * Conversations are keyed by their string id, so there is no numeric server id.
     */
    @Override
    public long getServerId() {
        return 0;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getCreatorMeldelixId() {
        return creatorMeldelixId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Null entries (messages that could not be parsed) are left out.
     */
    public void attachMessages(List<Message> newMessages) {
        for (Message message : newMessages) {
            if (message != null) {
                messages.add(message);
            }
        }
    }

    public List<Message> getMessages() {
        return messages;
    }
}
