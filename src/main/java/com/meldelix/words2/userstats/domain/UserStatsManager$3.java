/*
 * Forwards a remote response that maps string keys to UserStats straight to an app-level callback,
 * without touching the manager's cached stats. On success the map is passed through unchanged,
 * even when it is null. Any failure becomes USER_STATS_ERROR. The metric getters return zero, and
 * the setters and post-execute hook do nothing.
 */
package com.meldelix.words2.userstats.domain;


import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

final class UserStatsManager$3 implements IRemoteServiceCallback<HashMap<String, UserStats>> {
    final UserStatsManager userStatsManager;
    final AppModelCallback appModelCallback;

    UserStatsManager$3(UserStatsManager manager, AppModelCallback callback) {
        this.userStatsManager = manager;
        this.appModelCallback = callback;
    }

    @Override
    public final long getBytesReceived() {
        return 0L;
    }

    @Override
    public final void setBytesReceived(long bytes) {
    }

    @Override
    public final long getBytesSent() {
        return 0L;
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
    public final void onPostExecute(int statusCode, int first, int second, boolean firstFlag, boolean secondFlag, HashMap<String, UserStats> statsMap) {
    }

    /**
     * No copy is made here, so the callback receives the same map instance the remote service
     * delivered.
     */
    @Override
    public final void onComplete(int statusCode, HashMap<String, UserStats> statsMap) {
        if(this.appModelCallback != null) {
            this.appModelCallback.onComplete(statsMap);
        }

    }

    /**
     * Both the status code and the remote error code are dropped and only the message survives.
     * With a null callback the error is swallowed silently.
     */
    @Override
    public final void onError(int statusCode, RemoteServiceErrorCode errorCode, String message) {
        if(this.appModelCallback != null) {
            this.appModelCallback.onError(AppModelErrorCode.USER_STATS_ERROR, message);
        }

    }
}
