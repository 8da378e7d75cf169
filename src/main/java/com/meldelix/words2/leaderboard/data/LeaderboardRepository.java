package com.meldelix.words2.leaderboard.data;

import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.leaderboard.domain.Leaderboard;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Leaderboard rows from the server: each board is asked for by its language (the game mode) and
 * its filter, for the given players only.
 */
@Singleton
public class LeaderboardRepository {
    private final WFLeaderboardProvider provider;

    @Inject
    public LeaderboardRepository(WFLeaderboardProvider provider) {
        this.provider = provider;
    }

    public Observable<LeaderboardData> getLeaderboardData(Leaderboard leaderboard, List<Long> userIds) {
        return provider.fetchLeaderboardObservable(userIds, leaderboard.getLocaleCode(), leaderboard.mParamValue);
    }

    public void optOutFromLeaderboard(IRemoteServiceCallback<Void> callback) {
        provider.optOutFromLeaderboard(callback);
    }
}
