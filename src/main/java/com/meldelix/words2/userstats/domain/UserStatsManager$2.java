/*
 * Relays the result of a remote user-stats request to an app-level callback, and caches the
 * returned stats on the manager before it notifies anyone. onComplete writes the stats into the
 * manager's userStats field and copies the games-played count into buzzStatsStore first, so
 * listeners already see the updated cache. Every failure is reduced to one app error code. The
 * byte, duration and post-execute hooks keep no state.
 */
package com.meldelix.words2.userstats.domain;


import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.user.data.UserStats;

final class UserStatsManager$2 implements IRemoteServiceCallback<UserStats> {
    final UserStatsManager userStatsManager;
    final AppModelCallback appModelCallback;

    UserStatsManager$2(UserStatsManager manager, AppModelCallback callback) {
        this.userStatsManager = manager;
        this.appModelCallback = callback;
    }

    /**
     * A null stats object leaves the cached value and buzz count untouched, but it is still
     * forwarded, so the callback must handle null.
     */
    @Override
    public final void onComplete(int statusCode, UserStats stats) {
        if(stats != null) {
            this.userStatsManager.userStats = stats;
            this.userStatsManager.buzzStatsStore.setBuzzStatsGamesPlayed(this.userStatsManager.userStats.gamesPlayed);
        }

        if(this.appModelCallback != null) {
            this.appModelCallback.onComplete(stats);
        }

    }

    /**
     * statusCode and errorCode are discarded. Every remote failure reaches the callback as
     * USER_STATS_ERROR, and only the message text is kept.
     */
    @Override
    public final void onError(int statusCode, RemoteServiceErrorCode errorCode, String message) {
        if(this.appModelCallback != null) {
            this.appModelCallback.onError(AppModelErrorCode.USER_STATS_ERROR, message);
        }

    }

    /**
     * These getters report zero and the matching setters ignore their input, so no transfer
     * metrics are recorded for the request.
     */
    @Override
    public final long getBytesReceived() {
        return 0L;
    }

    @Override
    public final long getBytesSent() {
        return 0L;
    }

    @Override
    public final void setBytesReceived(long bytes) {
    }

    @Override
    public final void setBytesSent(long bytes) {
    }

    @Override
    public final long getRequestDuration() {
        return 0L;
    }

    @Override
    public final void setRequestDuration(long duration) {
    }

    @Override
    public final void onPostExecute(int statusCode, int first, int second, boolean firstFlag, boolean secondFlag, UserStats stats) {
    }
}
