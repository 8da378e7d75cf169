/*
 * Builds a MatchOfTheDayManager for Dagger from twelve providers, one for each constructor
 * argument. The providers are stored when this factory is created and are not read until get().
 * Each get() call asks every provider for a value and passes the values in the manager
 * constructor's parameter order, so any change to that constructor must be mirrored here. get()
 * builds a new manager on every call, and reuse of a single instance is left to whatever calls it.
 */
package com.meldelix.words2.gameslist;


import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is the source for one constructor argument, kept in the same order as the constructor
 * parameters.
 */
public final class MatchOfTheDayManager_Factory implements Factory<MatchOfTheDayManager> {
  private final Provider<Words2Application> appProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<MatchOfTheDayRepository> repositoryProvider;

  private final Provider<Words2HttpRemoteService> remoteServiceProvider;

  public MatchOfTheDayManager_Factory(
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider shows
    // up later as a NullPointerException inside get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public MatchOfTheDayManager get() {
    // Each construction runs the manager's constructor side effects again: registering with the
    // event bus, reading the debug override from the repository, and clearing stale MOTD move
    // counters.
    return new MatchOfTheDayManager(
        appProvider.get(),
        exceptionLoggerProvider.get(),
        facebookManagerProvider.get(),
        connectivityManagerProvider.get(),
        discoverManagerProvider.get(),
        featuredUserManagerProvider.get(),
        eventBusProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        gameCenterProvider.get(),
        repositoryProvider.get(),
        remoteServiceProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type. Callers can therefore hold the factory without depending on this concrete class.
   */
  public static Factory<MatchOfTheDayManager> create(
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider,
      Provider<Words2HttpRemoteService> remoteServiceProvider) {
    return new MatchOfTheDayManager_Factory(
        appProvider,
        exceptionLoggerProvider,
        facebookManagerProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        featuredUserManagerProvider,
        eventBusProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        gameCenterProvider,
        repositoryProvider,
        remoteServiceProvider);
  }
}
