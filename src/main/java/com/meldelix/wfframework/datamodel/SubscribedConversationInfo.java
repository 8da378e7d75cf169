package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A conversation the user is subscribed to and how many of its messages are unread.
 */
public class SubscribedConversationInfo {
    @SerializedName("conversationID")
    private String conversationId;

    @SerializedName("unread")
    private int unreadCount;

    public String getConversationId() {
        return conversationId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
