/*
 * Dagger factory that builds a MatchOfTheDayManager from seven providers, one per constructor
 * argument. create and the constructor only store the providers. get() asks each provider for a
 * value and calls the constructor with them in parameter order. Each get() call builds a new
 * manager and so reruns its stale-move reset against the repository.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayManager_Factory implements Factory<MatchOfTheDayManager> {
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<MatchOfTheDayRepository> repositoryProvider;

  /**
   * Nothing is fetched from the providers until get() is called.
   */
  public MatchOfTheDayManager_Factory(Provider<Words2Application> words2ApplicationProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<GameCenter> gameCenterProvider, Provider<MatchOfTheDayRepository> repositoryProvider) {  
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final MatchOfTheDayManager get() {  
    // Arguments follow the constructor's order: application, featured-user manager, event bus,
    // config, taxonomy helper, game center, repository.
    return new MatchOfTheDayManager(words2ApplicationProvider.get(), featuredUserManagerProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get(), gameCenterProvider.get(), repositoryProvider.get());
  }

  /**
   * Same as the constructor, but returns the factory under its Factory interface.
   */
  public static Factory<MatchOfTheDayManager> create(Provider<Words2Application> words2ApplicationProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<GameCenter> gameCenterProvider, Provider<MatchOfTheDayRepository> repositoryProvider) {  
    return new MatchOfTheDayManager_Factory(words2ApplicationProvider, featuredUserManagerProvider, eventBusProvider, eosConfigProvider, taxonomyHelperProvider, gameCenterProvider, repositoryProvider);
  }
}
