package com.meldelix.words2.leaderboard.domain;

import android.util.Log;

import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Names the leaderboard shown when none matches, and sends the user's leaderboard opt-out.
 */
@Singleton
public class LeaderboardManager {
    private static final String TAG = LeaderboardManager.class.getSimpleName();

    public static final Leaderboard DEFAULT_LEADERBOARD = Leaderboard.ENGLISH_THIS_WEEK_TOTAL_POINTS;
    public static final Leaderboard defaultLeaderboard = DEFAULT_LEADERBOARD;

    private final GetLeaderboardCellDataUseCase getLeaderboardCellDataUseCase;
    private final LeaderboardRepository leaderboardRepository;
    private final Words2UserCenter userCenter;
    private final EventBus eventBus;

    @Inject
    public LeaderboardManager(GetLeaderboardCellDataUseCase getLeaderboardCellDataUseCase,
                              LeaderboardRepository leaderboardRepository,
                              Words2UserCenter userCenter,
                              EventBus eventBus) {
        this.getLeaderboardCellDataUseCase = getLeaderboardCellDataUseCase;
        this.leaderboardRepository = leaderboardRepository;
        this.userCenter = userCenter;
        this.eventBus = eventBus;
    }

    /**
     * The server result is only logged when it fails; the local preference is kept by the caller.
     */
    public void optOutFromLeaderboard() {
        leaderboardRepository.optOutFromLeaderboard(new RemoteServiceCallback<Void>() {
            @Override
            public void onComplete(int commandID, Void result) {
            }

            @Override
            public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
                Log.w(TAG, "Leaderboard opt-out failed: " + errorCode + " " + errorMessage);
            }

            @Override
            public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Void result) {
            }
        });
    }

    /**
     * The manager keeps no data of the user who logged out, so there is nothing to clear.
     */
    public void onLogout() {
    }
}
