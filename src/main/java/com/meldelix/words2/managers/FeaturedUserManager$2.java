package com.meldelix.words2.managers;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import java.util.HashMap;

/**
 * Finishes fetchDiscoverStats: the user's stats, when the answer holds them, are set on the
 * discover user before it is handed on. Without stats the user is handed on as it is.
 */
final class FeaturedUserManager$2 extends PBRRemoteServiceCallback<HashMap<Long, UserStats>> {
    final FeaturedUserManager featuredUserManager;
    final AppModelCallback<DiscoverUser> callback;
    final long userId;
    final DiscoverUser discoverUser;

    FeaturedUserManager$2(FeaturedUserManager featuredUserManager, AppModelCallback<DiscoverUser> callback, long userId, DiscoverUser discoverUser) {
        this.featuredUserManager = featuredUserManager;
        this.callback = callback;
        this.userId = userId;
        this.discoverUser = discoverUser;
    }

    @Override
    public final void onPostExecute(HashMap<Long, UserStats> result) {
    }

    @Override
    public final void onComplete(HashMap<Long, UserStats> result) {
        UserStats stats = result != null ? result.get(this.userId) : null;
        if (stats != null) {
            this.discoverUser.setStats(stats);
        }
        this.callback.onComplete(this.discoverUser);
    }

    @Override
    public final void onError(int code, String msg) {
        this.callback.onComplete(this.discoverUser);
    }

    @Override
    public final void onCancelled() {
        this.callback.onComplete(this.discoverUser);
    }
}
