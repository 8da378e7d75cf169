/*
 * Dagger factory for the header: create returns one shared factory, while each get() builds a new
 * GameOverHeaderPresenter.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;

public final class GameOverHeaderPresenter_Factory implements Factory<GameOverHeaderPresenter> {
  private static final GameOverHeaderPresenter_Factory instance =
      new GameOverHeaderPresenter_Factory();

  @Override
  public GameOverHeaderPresenter get() {
    return new GameOverHeaderPresenter();
  }

  public static Factory<GameOverHeaderPresenter> create() {
    return instance;
  }
}
