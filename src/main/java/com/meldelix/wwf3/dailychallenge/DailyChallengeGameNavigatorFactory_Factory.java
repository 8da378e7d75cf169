/*
 * Dagger Factory that hands out DailyChallengeGameNavigatorFactory objects built around one stored
 * GameCenter provider.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyChallengeGameNavigatorFactory_Factory implements Factory<DailyChallengeGameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public DailyChallengeGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public DailyChallengeGameNavigatorFactory get() {
    // Makes a new factory on every get. The provider is passed on without being called, so
    // GameCenter is resolved later, at create time.
    return provideInstance(gameCenterProvider);
  }

  public static DailyChallengeGameNavigatorFactory provideInstance(Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory(gameCenterProvider);
  }

  public static DailyChallengeGameNavigatorFactory_Factory create(Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory_Factory(gameCenterProvider);
  }

  /**
   * Builds the same object as provideInstance, for callers that hold only the provider and no
   * Factory.
   */
  public static DailyChallengeGameNavigatorFactory newDailyChallengeGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory(gameCenterProvider);
  }
}
