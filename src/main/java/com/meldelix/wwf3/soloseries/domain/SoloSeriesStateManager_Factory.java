/*
 * Supplies SoloSeriesStateManager instances through Dagger's Factory interface, keeping one
 * Provider for each of the ten constructor dependencies. The constructor only stores the
 * providers, and get() resolves them to build a new manager from their current values. The static
 * create method is a shorthand for the constructor, and newSoloSeriesStateManager skips providers
 * entirely by taking resolved instances.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesStateManager_Factory implements Factory<SoloSeriesStateManager> {
  /**
   * Provider fields mirror the manager's constructor parameters one to one; adding a dependency to
   * the manager means adding a field here, a constructor parameter, and an argument in get(),
   * create and newSoloSeriesStateManager.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers construction
   * of repositories, helpers or the event bus.
   */
  public SoloSeriesStateManager_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider, 
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider, 
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, 
      Provider<ServerTimeProvider> serverTimeProviderProvider, 
      Provider<ClaimableManager> claimableManagerProvider, 
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider, 
      Provider<GameRepository> gameRepositoryProvider, 
      Provider<GameSimulator> gameSimulatorProvider) {  
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventControllerFactoryProvider = eventControllerFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerHelperProvider = exceptionLoggerHelperProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
  }

  @Override
  public SoloSeriesStateManager get() {  
    // Arguments are resolved left to right in the exact order of the manager's constructor,
    // challenge repository first and game simulator last. Because each call makes a new instance,
    // this method by itself does not give a single shared manager despite the @Singleton on that
    // class; a caller that needs one instance must reuse the result.
    return new SoloSeriesStateManager(challengeRepositoryProvider.get(), soloSeriesRepositoryProvider.get(), eventBusProvider.get(), eventControllerFactoryProvider.get(), taxonomyHelperProvider.get(), serverTimeProviderProvider.get(), claimableManagerProvider.get(), exceptionLoggerHelperProvider.get(), gameRepositoryProvider.get(), gameSimulatorProvider.get());
  }

  /**
   * Takes the same ten providers in the same order as the constructor and returns the new factory
   * behind the Factory interface, so callers depend only on that type.
   */
  public static Factory<SoloSeriesStateManager> create(
      Provider<ChallengeRepository> challengeRepositoryProvider, 
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider, 
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, 
      Provider<ServerTimeProvider> serverTimeProviderProvider, 
      Provider<ClaimableManager> claimableManagerProvider, 
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider, 
      Provider<GameRepository> gameRepositoryProvider, 
      Provider<GameSimulator> gameSimulatorProvider) {  
    return new SoloSeriesStateManager_Factory(challengeRepositoryProvider, soloSeriesRepositoryProvider, eventBusProvider, eventControllerFactoryProvider, taxonomyHelperProvider, serverTimeProviderProvider, claimableManagerProvider, exceptionLoggerHelperProvider, gameRepositoryProvider, gameSimulatorProvider);
  }

  /**
   * Builds the manager directly from already resolved instances, for code that has no Provider at
   * hand; each call returns a new manager, as get() does.
   */
  public static SoloSeriesStateManager newSoloSeriesStateManager(
      ChallengeRepository challengeRepository, W3SoloSeriesRepository soloSeriesRepository, EventBus eventBus, W3SoloSeriesEventControllerFactory eventControllerFactory, W3SoloSeriesTaxonomyHelper taxonomyHelper, ServerTimeProvider serverTimeProvider, ClaimableManager claimableManager, SoloSeriesExceptionLoggerHelper exceptionLoggerHelper, GameRepository gameRepository, GameSimulator gameSimulator) {  
    return new SoloSeriesStateManager(challengeRepository, soloSeriesRepository, eventBus, eventControllerFactory, taxonomyHelper, serverTimeProvider, claimableManager, exceptionLoggerHelper, gameRepository, gameSimulator);
  }
}
