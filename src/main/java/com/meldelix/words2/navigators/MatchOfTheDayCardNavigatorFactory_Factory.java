/*
 * Supplies MatchOfTheDayCardNavigatorFactory instances to the dependency graph. Unlike
 * MatchOfTheDayCardNavigator_Factory, get() passes the eight Provider objects themselves rather
 * than their values, so no dependency is resolved at this point. The static create() stores the
 * providers once. Each get() then returns a new navigator factory that shares those same provider
 * objects. The activity is absent from the list because the navigator takes it per call rather
 * than from injection.
 */
package com.meldelix.words2.navigators;


import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayCardNavigatorFactory_Factory implements Factory<MatchOfTheDayCardNavigatorFactory> {
  /**
   * Each field holds one provider for a navigator dependency. None of them is for the activity,
   * which the navigator factory receives from its caller.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  public MatchOfTheDayCardNavigatorFactory_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    // The null checks run only when Java assertions are enabled. With assertions off, a null
    // provider is stored and get() passes it on unchanged.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert createGameNavigatorFactoryProvider != null;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    assert theirProfileNavigatorFactoryProvider != null;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public MatchOfTheDayCardNavigatorFactory get() {
    // The providers are handed over as is, so calling get() here does not invoke any of them.
    // Every returned factory shares the provider instances held by this object.
    return new MatchOfTheDayCardNavigatorFactory(
        applicationProvider,
        eventBusProvider,
        eosConfigProvider,
        managerProvider,
        taxonomyHelperProvider,
        createGameNavigatorFactoryProvider,
        theirProfileNavigatorFactoryProvider,
        userStatsManagerProvider);
  }

  /**
   * Static entry point that just calls the constructor, so the same assertion behaviour applies to
   * the eight providers.
   */
  public static Factory<MatchOfTheDayCardNavigatorFactory> create(
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    return new MatchOfTheDayCardNavigatorFactory_Factory(
        applicationProvider,
        eventBusProvider,
        eosConfigProvider,
        managerProvider,
        taxonomyHelperProvider,
        createGameNavigatorFactoryProvider,
        theirProfileNavigatorFactoryProvider,
        userStatsManagerProvider);
  }
}
