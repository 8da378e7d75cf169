/*
 * Dagger factory that produces SoloSeriesPollingManager instances from nine injected providers.
 * The providers are stored once at construction. Each call to get asks every provider for a value
 * and passes the nine results straight into a new SoloSeriesPollingManager, so no manager is
 * cached here. The static create method lets a component obtain the factory without calling the
 * constructor directly.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesPollingManager_Factory
  implements Factory<SoloSeriesPollingManager>
{
  /**
   * One provider per constructor dependency of SoloSeriesPollingManager; each is resolved only
   * when get runs, not when this factory is built.
   */
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;

  public SoloSeriesPollingManager_Factory(Provider<Words2GameCenter> gameCenterProvider,
                                          Provider<SyncServiceManager> syncServiceManagerProvider,
                                          Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
                                          Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
                                          Provider<Words2Application> applicationProvider,
                                          Provider<EventBus> eventBusProvider,
                                          Provider<ExceptionLogger> exceptionLoggerProvider,
                                          Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
                                          Provider<W3GameListCache> gameListCacheProvider)
  {
    // The null checks are Java assert statements, so they run only when the JVM has assertions
    // enabled; otherwise a null provider is stored and surfaces later as a NullPointerException
    // inside get.
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert syncServiceManagerProvider != null;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    assert activeGameManagerProvider != null;
    this.activeGameManagerProvider = activeGameManagerProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
  }

  /**
   * Dependencies are fetched in argument order, so any side effects of the providers run in that
   * order, from the game center first to the game list cache last.
   */
  @Override
  public final SoloSeriesPollingManager get() {
    // Every get call creates a fresh manager; whether the dependencies themselves are shared
    // depends on how each provider is scoped, not on this factory.
    return new SoloSeriesPollingManager(
        gameCenterProvider.get(), 
        syncServiceManagerProvider.get(), 
        activeGameManagerProvider.get(), 
        eosConfigProvider.get(), 
        applicationProvider.get(), 
        eventBusProvider.get(), 
        exceptionLoggerProvider.get(), 
        taxonomyHelperProvider.get(), 
        gameListCacheProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved and no manager is built until get is called on
   * the returned factory.
   */
  public static Factory<SoloSeriesPollingManager> create(Provider<Words2GameCenter> gameCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3GameListCache> gameListCacheProvider) {  
    return new SoloSeriesPollingManager_Factory(
        gameCenterProvider, 
        syncServiceManagerProvider, 
        activeGameManagerProvider, 
        eosConfigProvider, 
        applicationProvider, 
        eventBusProvider, 
        exceptionLoggerProvider, 
        taxonomyHelperProvider, 
        gameListCacheProvider);
  }
}
