/*
 * Contract that a game list fragment offers to its host: lock state, refreshes, orientation and
 * drawer-slide callbacks, tablet UI toggles, friend counts, scrolling and timers. It is split into
 * lifecycle hooks such as onEnterFragment and onLeaveFragment and update calls that push new
 * values into the list. Two optional actions have default no-op bodies so implementations can skip
 * them.
 */
package com.meldelix.words2.gameslist.ui;

public interface BaseGameListFragment {
  public boolean isGameslistLocked();

  public boolean isAdded();

  public void refreshGamesList();

  public void refreshRandomGameMenu();

  public void onOrientationChange(boolean isPortrait);

  public void initZTrackFlags();

  /**
   * The int is passed through as a tracking flag value for the tablet smart-match find-more entry.
   */
  public void setTabletSmartMatchFindMore(int zTrackFlag);

  public void onSmartMatchCreated(boolean smartMatchExiting);

  public void onEnterFragment();

  public void onLeaveFragment();

  public void setTransitioning(boolean drawerTransitioning);

  public void showTabletMainUI();

  public void hideTabletMainUI();

  /**
   * slideOffset and slidingRight describe the drawer's current slide so the list can follow it.
   */
  public void onProgressChanged(float slideOffset, boolean slidingRight);

  public void unlock();

  public boolean isVisible();

  public void updateNumberOfFriends(int addedFriends, int suggestedFriends);

  /** Lists without a reward drawer do nothing. */
  public default void openRewardDrawer() {
  }

  /** Tracks what the list shows; lists that send no snapshot do nothing. */
  public default void zTrackOnViewGamesListSnapshot() {
  }

  public void updateCreateWidget(int periodDays, int periodGames);

  /**
   * The argument is a position in the list's adapter.
   */
  public void scrollToPosition(int i);

  public void startSoloSeriesGameslistFTUE();

  /**
   * Paired with cancelDiscoverRotateTimer, which stops the timer this call starts.
   */
  public void startDiscoverRotateTimer();

  public void cancelDiscoverRotateTimer();
}
