package com.meldelix.words2.gameslist.ui;

/**
 * Callbacks the games list raises for user actions and sync results.
 */
public interface GamelistFragmentListener {
  void onCreateGameClicked();

  void onAvatarClicked(long userId, long gameId);

  void onProfileWidgetClicked();

  /** Hosts without a leaderboard ignore the tablet leaderboard widget. */
  default void onLeaderboardWidgetClicked() {
  }

  void onSettingsClicked(int requestCode);

  void onGameStarted();

  void onGamelistSynced(boolean isEmptySync);

  void refreshFriendData();

  void onShowUpgradeDialog();

  /** Which games list section a rematch button was pressed in. */
  enum GamelistRematchCellType {
    RESULTS, COMPLETED_GAMES
  }
}
