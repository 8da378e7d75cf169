package com.meldelix.words2.ui.settings.presenter.Privacy;

/**
 * Told when the player confirmed hiding from the leaderboard.
 */
public interface LeaderboardVisibilityListener {

    void onLeaderboardVisibilityDisabled();
}
