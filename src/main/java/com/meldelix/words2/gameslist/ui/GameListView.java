/*
 * View contract the game list presenter drives: adapter data and cell updates, friend and tablet
 * widget values, the HUD, dialogs, network state changes and first-time experience triggers.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.UiThread;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface GameListView extends FragmentView {
  /**
   * Methods marked UiThread must be called on the main thread; the rest carry no thread
   * annotation.
   */
  @UiThread
  void updateAdapterData(List<RecyclerViewPresenter> presenters, boolean destructive);
  @UiThread
  void notifyAdapterDataSetChanged();
  @UiThread
  void updateCell(RecyclerViewPresenter cellPresenter);
  @UiThread
  void updateFriends();
  void updateProfileTabletWidgetNumberOfWins(int newNumberOfWins);
  void setLeaderboardWidgetOptedOut();
  void setLeaderboardWidgetRank(int currentlyRanked);
  void updateCreateTabletWidget(int max, int periodDays);
  void updateProfileTabletWidgetWinStreak(int newStreakValue);
  void setHUDPresenter(List<RecyclerViewPresenter> presenters);
  void disableHUD();
  void showUpgradeDialog();
  void onRefreshError();
  void onNetworkConnected();
  void onNetworkDisconnected();
  void onFABMenuReady();
  void onBannerAdStarted();
  void onBackButtonClicked();
  void onReadyForSoloSeriesGameslistFtue(int positionToShowFrom);
}
