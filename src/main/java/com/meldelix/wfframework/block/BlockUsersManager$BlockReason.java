package com.meldelix.wfframework.block;

import com.google.gson.annotations.SerializedName;

/**
 * Why a user is blocked: any of the three kinds of report, and an optional free text.
 */
public class BlockUsersManager$BlockReason {
    @SerializedName("inappropriate_name")
    final boolean inappropriateName;

    @SerializedName("inappropriate_chat")
    final boolean inappropriateChat;

    @SerializedName("other")
    final boolean other;

    @SerializedName("other_text")
    final String otherText;

    public BlockUsersManager$BlockReason(boolean inappropriateName, boolean inappropriateChat, boolean other, String otherText) {
        this.inappropriateName = inappropriateName;
        this.inappropriateChat = inappropriateChat;
        this.other = other;
        this.otherText = otherText;
    }
}
