package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.gameslist.ui.W2GameListPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;

/**
 * Callback made by lambdaFactory$: shows the current user's leaderboard rank on the game list's
 * leaderboard widget. A failed rank query leaves the widget as it is.
 */
public final class LeaderboardRankCallback implements AppModelCallback<LeaderboardEntryData> {
    private final W2GameListPresenter instance;

    private LeaderboardRankCallback(W2GameListPresenter instance) {
        this.instance = instance;
    }

    public static AppModelCallback<LeaderboardEntryData> lambdaFactory$(W2GameListPresenter instance) {
        return new LeaderboardRankCallback(instance);
    }

    @Override
    public void onComplete(LeaderboardEntryData result) {
        W2GameListPresenter.setLeaderboardRank(instance, result);
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
    }
}
