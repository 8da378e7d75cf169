/*
 * Supplies GameNavigator instances when both the activity and the game center come from the graph.
 * get and provideInstance resolve both providers on each call and build a new navigator. create
 * wraps the providers, and newGameNavigator builds from ready values. Each new navigator starts
 * with chat display off until setShowChat is called.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNavigator_Factory implements Factory<GameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public GameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GameNavigator get() {
    return provideInstance(activityProvider, gameCenterProvider);
  }

  public static GameNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new GameNavigator(activityProvider.get(), gameCenterProvider.get());
  }

  public static GameNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new GameNavigator_Factory(activityProvider, gameCenterProvider);
  }

  public static GameNavigator newGameNavigator(Words2UXBaseActivity activity,
      GameCenter gameCenter) {
    return new GameNavigator(activity, gameCenter);
  }
}
