package com.meldelix.wfframework.block;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a block request: the user, whether to block or unblock, the reason and the name
 * shown to the user.
 */
public class BlockUsersManager$BlockUserData {
    @SerializedName("user_id")
    final long userId;

    @SerializedName("block")
    final boolean block;

    @SerializedName("reason")
    final BlockUsersManager$BlockReason reason;

    @SerializedName("name")
    final String name;

    public BlockUsersManager$BlockUserData(long userId, boolean block, BlockUsersManager$BlockReason reason, String name) {
        this.userId = userId;
        this.block = block;
        this.reason = reason;
        this.name = name;
    }
}
