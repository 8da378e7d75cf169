/*
 * Gives callers one entry point for stats. Remote fetches are delegated to BuzzStatsProvider, and
 * a games-played counter is kept in the preferences of BuzzStatsStorageService, which logout
 * clears.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.BuzzStatsStorageService;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BuzzStatsRepository {

    private BuzzStatsProvider buzzStatsProvider;
    private BuzzStatsStorageService storage;

    @Inject
    public BuzzStatsRepository(BuzzStatsProvider buzzStatsProvider, BuzzStatsStorageService storage) {
        this.buzzStatsProvider = buzzStatsProvider;
        this.storage = storage;
    }

    public void getBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        buzzStatsProvider.fetchBigDataUserStats(userId, callback);
    }

    /**
     * If the current user id cannot be found, the exception is printed and the request still goes
     * out with user id 0; rivalId is unboxed, so it must not be null.
     */
    public void getBigDataRivalStats(Long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        long userId = 0;
        try {
            userId = WFApplication.getInstance().getUserCenter().getUserId();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        buzzStatsProvider.fetchBigDataRivalStats(userId, rivalId, callback);
    }

    public void setBuzzStatsGamesPlayed(int gamesPlayed) {
        storage.preferences.edit().putInt("buzz_stats_games_played", gamesPlayed).apply();
    }

    /**
     * Returns -1 when no count has been stored under buzz_stats_games_played.
     */
    public int getBuzzStatsGamesPlayed() {
        return storage.preferences.getInt("buzz_stats_games_played", -1);
    }

    public void logout() {
        storage.clear();
    }
}
