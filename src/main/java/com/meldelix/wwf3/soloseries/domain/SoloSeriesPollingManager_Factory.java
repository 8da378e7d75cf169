/*
 * Supplies SoloSeriesPollingManager instances through Dagger's Factory interface by holding one
 * Provider per dependency and resolving them only when get() is called. The static create method
 * wraps a full set of providers in a new factory, and newSoloSeriesPollingManager builds the
 * manager straight from already resolved values, so callers that hold instances need no providers.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.move.domain.MoveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesPollingManager_Factory implements Factory<SoloSeriesPollingManager> {
  /**
   * Each provider is kept as given and queried anew on every get(), so whether a dependency is
   * shared or rebuilt is decided by the provider, not here.
   */
  private final Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  /**
   * Only stores the seven providers; nothing is resolved at construction time, so the factory can
   * be created before its dependencies can be built.
   */
  public SoloSeriesPollingManager_Factory(
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider, 
      Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider, 
      Provider<Words2Application> words2ApplicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<GameListCache> gameListCacheProvider, 
      Provider<MoveManager> moveManagerProvider, 
      Provider<GameObservers> gameObserversProvider) {  
    this.soloSeriesActiveGameManagerProvider = soloSeriesActiveGameManagerProvider;
    this.w3SoloSeriesEOSConfigProvider = w3SoloSeriesEOSConfigProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
  }

  @Override
  public SoloSeriesPollingManager get() {  
    // Java evaluates arguments left to right, so the providers are queried in a fixed order:
    // active game manager, config, application, event bus, game list cache, move manager, then
    // game observers.
    SoloSeriesActiveGameManager soloSeriesActiveGameManager = soloSeriesActiveGameManagerProvider.get();
    // the config is requested but not passed to the manager
    w3SoloSeriesEOSConfigProvider.get();
    // A new manager is built on every call, and this factory keeps no reference to it.
    SoloSeriesPollingManager instance =
    new SoloSeriesPollingManager(soloSeriesActiveGameManager, words2ApplicationProvider.get(), eventBusProvider.get(), gameListCacheProvider.get(), moveManagerProvider.get(), gameObserversProvider.get())     ;
    return instance;
  }

  public static Factory<SoloSeriesPollingManager> create(
      Provider<SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider, 
      Provider<W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider, 
      Provider<Words2Application> words2ApplicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<GameListCache> gameListCacheProvider, 
      Provider<MoveManager> moveManagerProvider, 
      Provider<GameObservers> gameObserversProvider) {  
    return new SoloSeriesPollingManager_Factory(soloSeriesActiveGameManagerProvider, w3SoloSeriesEOSConfigProvider, words2ApplicationProvider, eventBusProvider, gameListCacheProvider, moveManagerProvider, gameObserversProvider);
  }

  /**
   * Takes ready instances in the same order as the providers of create, for callers that build the
   * manager by hand.
   */
  public static SoloSeriesPollingManager newSoloSeriesPollingManager(
      SoloSeriesActiveGameManager soloSeriesActiveGameManager, 
      W3SoloSeriesEOSConfig w3SoloSeriesEOSConfig, Words2Application words2Application, EventBus eventBus, GameListCache gameListCache, MoveManager moveManager, GameObservers gameObservers) {  
    return new SoloSeriesPollingManager(soloSeriesActiveGameManager, words2Application, eventBus, gameListCache, moveManager, gameObservers);
  }
}
