/*
 * Builds FeaturedUserManager instances for Dagger, taking a MatchOfTheDayEOSConfig and an EventBus
 * from the two providers it stores at construction; create() just wraps those providers in a new
 * factory.
 */
package com.meldelix.words2.featureduser.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUserManager_Factory implements Factory<FeaturedUserManager> {
  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  public FeaturedUserManager_Factory(
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<EventBus> eventBusProvider) {
    this.matchOfTheDayConfigProvider = matchOfTheDayConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final FeaturedUserManager get() {
    // Each get() call fetches from both providers again and constructs a new manager, so this
    // factory keeps no instance of its own.
    return new FeaturedUserManager(matchOfTheDayConfigProvider.get(), eventBusProvider.get());
  }

  public static Factory<FeaturedUserManager> create(
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayConfigProvider,
      Provider<EventBus> eventBusProvider) {
    return new FeaturedUserManager_Factory(matchOfTheDayConfigProvider, eventBusProvider);
  }
}
