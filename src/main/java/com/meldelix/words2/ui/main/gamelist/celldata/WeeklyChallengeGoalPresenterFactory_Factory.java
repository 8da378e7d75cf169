/*
 * Acts as a Dagger Factory that builds a new WeeklyChallengeGoalPresenterFactory each time get is
 * called, resolving its four dependencies from providers at that moment. The static create method
 * obtains one from providers, and the constructor only stores them.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeeklyChallengeGoalPresenterFactory_Factory implements Factory<WeeklyChallengeGoalPresenterFactory> {
  /**
   * Held as providers so that nothing is resolved until get runs.
   */
  private final Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;
  private final Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2Application> applicationProvider;

  public WeeklyChallengeGoalPresenterFactory_Factory(Provider<W2BadgeEOSConfig> badgeEOSConfigProvider, Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider) {
    this.badgeEOSConfigProvider = badgeEOSConfigProvider;
    this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WeeklyChallengeGoalPresenterFactory get() {
    // Nothing is cached here. Every get call asks each provider again and returns a fresh factory,
    // so any sharing comes from how the enclosing component scopes this binding.
    return new WeeklyChallengeGoalPresenterFactory(badgeEOSConfigProvider.get(), dialogNavigatorFactoryProvider.get(), eventBusProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as calling the constructor, but returns the result typed as Factory.
   */
  public static Factory<WeeklyChallengeGoalPresenterFactory> create(Provider<W2BadgeEOSConfig> badgeEOSConfigProvider, Provider<WeeklyChallengeDialogNavigatorFactory> dialogNavigatorFactoryProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider) {
    return new WeeklyChallengeGoalPresenterFactory_Factory(badgeEOSConfigProvider, dialogNavigatorFactoryProvider, eventBusProvider, applicationProvider);
  }
}
