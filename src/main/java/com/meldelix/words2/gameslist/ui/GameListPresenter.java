/*
 * Presenter contract for the game list: pull-to-refresh, lookup of a game by its id, friend count
 * updates and Facebook login.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.presenter.FragmentPresenter;
import com.meldelix.words2.game.data.Game;

public interface GameListPresenter extends FragmentPresenter {

  public void onPullToRefresh();
  public Game getGame(long gameId);
  public void updateNumberOfFriends(int addedFriends, int v1ConnectedGames);
  public void loginFacebook();
}
