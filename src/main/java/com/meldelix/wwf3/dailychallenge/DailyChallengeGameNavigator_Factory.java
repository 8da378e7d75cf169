/*
 * Dagger Factory for DailyChallengeGameNavigator that keeps providers for the activity and
 * GameCenter and resolves both each time a navigator is built.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyChallengeGameNavigator_Factory implements Factory<DailyChallengeGameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<GameCenter> gameCenterProvider;

  public DailyChallengeGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public DailyChallengeGameNavigator get() {
    // Returns a new navigator on every call and calls both providers again, so nothing is cached
    // here.
    return provideInstance(activityProvider, gameCenterProvider);
  }

  public static DailyChallengeGameNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    // Java evaluates arguments left to right, so the activity provider is called before the
    // GameCenter provider.
    return new DailyChallengeGameNavigator(activityProvider.get(), gameCenterProvider.get());
  }

  public static DailyChallengeGameNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigator_Factory(activityProvider, gameCenterProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold an activity and a GameCenter.
   */
  public static DailyChallengeGameNavigator newDailyChallengeGameNavigator(Words2UXBaseActivity activity, GameCenter gameCenter) {
    return new DailyChallengeGameNavigator(activity, gameCenter);
  }
}
