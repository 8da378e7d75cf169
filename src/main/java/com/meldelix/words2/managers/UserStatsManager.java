/*
 * Fetches games-played and games-won figures from the remote service and turns them into UserStats
 * objects. A held UserStats is handed back without a request when its server id equals the
 * requested id and no refresh is forced; onLogout swaps in an empty one. Rivalry stats are built
 * as a four-key map: a rivalry request runs first, then two single-user requests in sequence, then
 * the caller's callback.
 */
package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.datamodel.WFUserStats;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.IWords2RemoteService;
import com.meldelix.words2.utils.UIUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class UserStatsManager {

    private ExceptionLogger exceptionLogger;

    private IWords2RemoteService remoteService;
    private Context context;
    private Words2UserCenter userCenter;
    /**
     * Replaced by a new object on each successful fetchBigDataStats and on logout.
     */
    UserStats userStats = new UserStats();

    @Inject
    public UserStatsManager(@Named("application_context") Context context,
                            Words2UserCenter wfUserCenter,
                            ExceptionLogger exceptionLogger,
                            IWords2RemoteService remoteService) {
        this.context = context;
        this.userCenter = wfUserCenter;
        this.exceptionLogger = exceptionLogger;
        this.remoteService = remoteService;
    }

    public void onLogout() {
        userStats = new UserStats();
    }

    /**
     * If the current user cannot be found, the exception is logged and the callback is never
     * called.
     */
    public void fetchBigDataStatsForCurrentUser(AppModelCallback<UserStats> callback) {
        try {
            fetchBigDataStats(userCenter.getUserId(), callback, false);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    public void fetchBigDataStats(long gwfId, AppModelCallback<UserStats> callback, boolean forceRefresh) {
        //If we already have the relevant user stats in memory, and we are not forcing a refresh, use that
        if (!forceRefresh && gwfId == userStats.getServerId()) {
            // The held object itself, not a copy, is passed to the callback, so a caller that
            // changes it also changes what later calls receive.
            UIUtils.runOnUIThreadImmediate(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(userStats);
                }
            });
            return;
        }

        AppModelCallback<WFUserStats> userStatsCallback = new AppModelCallback<WFUserStats>() {
            @Override
            public void onComplete(WFUserStats wfUserStats) {
                // A new object replaces the held one before the callback sees it.
                userStats = new UserStats();
                userStats.setGamesPlayed(wfUserStats.getGamesPlayed());
                userStats.setGamesWon(wfUserStats.getGamesWon());
                callback.onComplete(userStats);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String description) {
                callback.onError(errorCode, description);
            }
        };

        // Failures go straight to the caller's onError and leave the held stats as they were.
        remoteService.getBigDataUserStats(context, gwfId, userStatsCallback,  ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Produces keys "user_opponent" and "opponent_user" from one rivalry response, then
     * "user_user" and "opponent_opponent" from each player's own totals.
     */
    public void fetchBigDataRivalStats(Long opponentId, AppModelCallback<HashMap<String,UserStats>> callback) {

        AppModelCallback<WFRivalryStats> rivalStatsServiceCallback = new AppModelCallback<WFRivalryStats>() {
            @Override
            public void onComplete(WFRivalryStats statsResponse) {
                HashMap<String,UserStats> rivalStats = new HashMap<>();
                UserStats userStats = new UserStats();

                userStats.setGamesPlayed(statsResponse.getPlayedGames());
                userStats.setGamesWon(statsResponse.getWonGames());
                userStats.gamesTied = statsResponse.ties();

                // The player's record against the opponent and the opponent's against the player,
                // then each one's own record.
                rivalStats.put("user_opponent", userStats);
                UserStats opponentStats = new UserStats();
                opponentStats.setGamesPlayed(statsResponse.getPlayedGames());
                // The opponent's wins are the user's losses. With 10 played, 6 won, 1 tied and 3
                // lost, opponent_user holds 10 played, 3 won and 1 tied.
                opponentStats.setGamesWon(statsResponse.losses());
                opponentStats.gamesTied = statsResponse.ties();
                rivalStats.put("opponent_user", opponentStats);
                try {
                    // The two own-record fetches run one after the other, and the caller's
                    // callback runs last. If the current user cannot be found, the callback gets
                    // only the two rivalry keys.
                    fetchOwnRecord(userCenter.getUserId(), "user_user", rivalStats,
                            () -> fetchOwnRecord(opponentId, "opponent_opponent", rivalStats, () -> callback.onComplete(rivalStats)));
                } catch (UserNotFoundException e) {
                    callback.onComplete(rivalStats);
                }
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String description) {
                // A failed rivalry request ends the chain before any own-record fetch.
                callback.onError(errorCode, description);
            }
        };

        // Uses ThreadMode.BackgroundThread, as the chained fetches do, rather than the
        // BackgroundThreadCallbackToUI mode of fetchBigDataStats.
        this.remoteService.getBigDataRivalStats(context,opponentId, rivalStatsServiceCallback,
                    ThreadMode.BackgroundThread);
    }

    /**
     * Puts the player's own games played and won under key, then runs next; a failed fetch
     * leaves the key out.
     */
    private void fetchOwnRecord(long gwfId, String key, HashMap<String, UserStats> stats, Runnable next) {
        remoteService.getBigDataUserStats(context, gwfId, new AppModelCallback<WFUserStats>() {
            @Override
            public void onComplete(WFUserStats wfUserStats) {
                UserStats record = new UserStats();
                record.setGamesPlayed(wfUserStats.getGamesPlayed());
                record.setGamesWon(wfUserStats.getGamesWon());
                // The entry is stored before next runs, so later steps and the final callback see
                // it.
                stats.put(key, record);
                next.run();
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String description) {
                // Calling next on error keeps the chain going, so the caller's callback still
                // runs, with two to four keys present.
                next.run();
            }
        }, ThreadMode.BackgroundThread);
    }
}
