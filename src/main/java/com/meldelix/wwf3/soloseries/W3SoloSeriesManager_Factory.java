/*
 * Dagger factory for W3SoloSeriesManager. The constructor and create store eleven providers
 * without resolving any of them. Each get call pulls one value from every provider, in the
 * manager's parameter order, and constructs a new manager. The factory holds no state besides the
 * providers, so it can build managers repeatedly.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.challenge.domain.ChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; get is what the graph calls whenever a W3SoloSeriesManager is
 * requested.
 */
public final class W3SoloSeriesManager_Factory implements Factory<W3SoloSeriesManager> {
  /**
   * Each final field holds the provider for the manager constructor parameter of the same name;
   * only get reads them.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesPollingManager> pollingManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Stores the providers without calling them, so creating the factory triggers no dependency
   * creation.
   */
  public W3SoloSeriesManager_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesPollingManager> pollingManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    // Java assert statements: these null checks run only when assertions are enabled, otherwise a
    // null provider fails with a NullPointerException on the first get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert activeGameManagerProvider != null;
    this.activeGameManagerProvider = activeGameManagerProvider;
    assert pollingManagerProvider != null;
    this.pollingManagerProvider = pollingManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3SoloSeriesManager get() {  
    // Each call builds a new manager, and the manager's constructor registers that instance with
    // the EventBus for EOS_ASSIGN_SUCCEEDED, so every manager built here becomes an event handler.
    // If a provider throws, the later ones are not asked.
    return new W3SoloSeriesManager(
        eventBusProvider.get(), 
        eosConfigProvider.get(), 
        repositoryProvider.get(), 
        challengeManagerProvider.get(), 
        zoomControllerProvider.get(), 
        inventoryManagerProvider.get(), 
        uiStateManagerProvider.get(), 
        activeGameManagerProvider.get(), 
        pollingManagerProvider.get(), 
        stateManagerProvider.get(), 
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory, with the same lazy
   * resolution and assertion behaviour.
   */
  public static Factory<W3SoloSeriesManager> create(
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesPollingManager> pollingManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new W3SoloSeriesManager_Factory(
        eventBusProvider, 
        eosConfigProvider, 
        repositoryProvider, 
        challengeManagerProvider, 
        zoomControllerProvider, 
        inventoryManagerProvider, 
        uiStateManagerProvider, 
        activeGameManagerProvider, 
        pollingManagerProvider, 
        stateManagerProvider, 
        exceptionLoggerProvider);
  }
}
