package com.meldelix.words2.leaderboard.ui;

/**
 * Makes the presenter of one leaderboard row from its data.
 */
public interface ILeaderboardEntryPresenterFactory {
    LeaderboardEntryPresenter createTypedInstance(LeaderboardEntryData data);
}
