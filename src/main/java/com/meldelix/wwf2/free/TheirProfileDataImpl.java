/*
 * Immutable holder of a game id, a user id and two animation ints, with equals, hashCode and
 * toString defined over those four values.
 */
package com.meldelix.wwf2.free;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.theirprofile.ui.*;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;

/**
 * Value implementation of TheirProfileData: holds the properties given at construction.
 */
public final class TheirProfileDataImpl extends TheirProfileData {
    private final long gameId;
    private final long userId;
    private final int enterAnim;
    private final int exitAnim;

    public TheirProfileDataImpl(long gameId, long userId, int enterAnim, int exitAnim) {
        this.gameId = gameId;
        this.userId = userId;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    @Override
    public long gameId() {
        return gameId;
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public int enterAnim() {
        return enterAnim;
    }

    @Override
    public int exitAnim() {
        return exitAnim;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Compares through the accessors of any TheirProfileData, so it can equal another
        // implementation that holds the same four values.
        if (!(o instanceof TheirProfileData)) return false;
        TheirProfileData that = (TheirProfileData) o;
        return gameId == that.gameId()
                && userId == that.userId()
                && enterAnim == that.enterAnim()
                && exitAnim == that.exitAnim();
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each long is folded to an int by XOR of its high and low halves, so gameId (1L << 32) +
        // 5 gives 5 ^ 1 = 4; each step multiplies the running hash by 1000003 before XORing the
        // next field in, so field order changes the result.
        h = h * 1000003 ^ (int) (gameId ^ (gameId >>> 32));
        h = h * 1000003 ^ (int) (userId ^ (userId >>> 32));
        h = h * 1000003 ^ enterAnim;
        h = h * 1000003 ^ exitAnim;
        return h;
    }

    @Override
    public String toString() {
        return "TheirProfileData{"
                + "gameId=" + gameId + ", "
                + "userId=" + userId + ", "
                + "enterAnim=" + enterAnim + ", "
                + "exitAnim=" + exitAnim
                + "}";
    }
}
