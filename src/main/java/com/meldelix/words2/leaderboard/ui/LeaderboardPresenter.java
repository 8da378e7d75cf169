/*
 * Declares what a leaderboard screen's presenter must handle beyond FragmentPresenter: fetching
 * and resetting the selected board, locale selection, sharing, game creation and switching the
 * leaderboard type.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.presenter.FragmentPresenter;

public interface LeaderboardPresenter
  extends FragmentPresenter
{
  void fetchSelectedLeaderboard();
  
  void onGameCreated();
  
  void onLocaleImageClicked(boolean paramBoolean);
  
  void onLocaleListViewItemClick(int paramInt);
  
  void onSocialShareClicked();
  
  void setSelectedLeaderboardToDefault();
  
  void toggleLeaderboardType();
}
