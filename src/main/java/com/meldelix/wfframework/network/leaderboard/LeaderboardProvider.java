/*
 * Fetches a leaderboard for a list of player ids as an Observable, and opts the user out through a
 * callback.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import rx.Observable;

/**
 * The leaderboard of a set of players.
 */
public interface LeaderboardProvider {
    Observable<LeaderboardData> fetchLeaderboardObservable(List<Long> playerIds, String gameModeId, String leaderboardType);

    void optOutFromLeaderboard(IRemoteServiceCallback<Void> callback);
}
