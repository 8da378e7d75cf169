/*
 * Supplies GameNavigatorFactory instances to the injection graph. It passes the GameCenter
 * provider itself instead of a resolved value, so the game center is looked up later, once per
 * GameNavigatorFactory.create call. Each get builds a new GameNavigatorFactory.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNavigatorFactory_Factory implements Factory<GameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public GameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GameNavigatorFactory get() {
    return provideInstance(gameCenterProvider);
  }

  public static GameNavigatorFactory provideInstance(Provider<GameCenter> gameCenterProvider) {
    return new GameNavigatorFactory(gameCenterProvider);
  }

  public static GameNavigatorFactory_Factory create(Provider<GameCenter> gameCenterProvider) {
    return new GameNavigatorFactory_Factory(gameCenterProvider);
  }

  public static GameNavigatorFactory newGameNavigatorFactory(
      Provider<GameCenter> gameCenterProvider) {
    return new GameNavigatorFactory(gameCenterProvider);
  }
}
