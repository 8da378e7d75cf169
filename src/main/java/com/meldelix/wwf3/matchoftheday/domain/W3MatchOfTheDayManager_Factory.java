/*
 * Builds W3MatchOfTheDayManager objects for dependency injection. The constructor, or the static
 * create method, stores seven providers, and each get() call pulls one value from every provider
 * and passes them to the manager's constructor. The factory holds no other state, so each provider
 * decides whether the dependency it returns is shared or new.
 */
package com.meldelix.wwf3.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger's Factory, which is itself a javax.inject Provider, lets the injection graph
 * ask for a manager by calling get().
 */
public final class W3MatchOfTheDayManager_Factory
    implements Factory<W3MatchOfTheDayManager> {
  /**
   * Providers are stored instead of resolved values, so no dependency is created while the factory
   * is built; each is fetched only inside get().
   */
  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<MatchOfTheDayRepository> matchOfTheDayRepositoryProvider;

  /**
   * Parameters are taken in the same order that get() later passes the resolved values to the
   * manager.
   */
  public W3MatchOfTheDayManager_Factory(
      Provider<Words2Application> words2ApplicationProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> matchOfTheDayRepositoryProvider) {
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.matchOfTheDayEOSConfigProvider = matchOfTheDayEOSConfigProvider;
    this.matchOfTheDayTaxonomyHelperProvider = matchOfTheDayTaxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.matchOfTheDayRepositoryProvider = matchOfTheDayRepositoryProvider;
  }

  @Override
  public W3MatchOfTheDayManager get() {
    // A new manager is built on every call and nothing is cached here, so two get() calls give two
    // separate managers, each with freshly requested dependencies.
    return new W3MatchOfTheDayManager(
        words2ApplicationProvider.get(),
        featuredUserManagerProvider.get(),
        eventBusProvider.get(),
        matchOfTheDayEOSConfigProvider.get(),
        matchOfTheDayTaxonomyHelperProvider.get(),
        gameCenterProvider.get(),
        matchOfTheDayRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor but returns the Factory interface, so callers do not depend
   * on this concrete class.
   */
  public static Factory<W3MatchOfTheDayManager> create(
      Provider<Words2Application> words2ApplicationProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> matchOfTheDayRepositoryProvider) {
    return new W3MatchOfTheDayManager_Factory(
        words2ApplicationProvider,
        featuredUserManagerProvider,
        eventBusProvider,
        matchOfTheDayEOSConfigProvider,
        matchOfTheDayTaxonomyHelperProvider,
        gameCenterProvider,
        matchOfTheDayRepositoryProvider);
  }
}
