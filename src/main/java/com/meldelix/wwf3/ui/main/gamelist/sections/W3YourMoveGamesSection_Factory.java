/*
 * Dagger factory for the your-move section. It holds one provider for each of the six constructor
 * arguments. On every get call it pulls a fresh value from each provider and builds a new section.
 * The static create method only wraps the providers, so nothing is resolved until get runs.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get returns a new W3YourMoveGamesSection, not a cached one.
 */
public final class W3YourMoveGamesSection_Factory implements Factory<W3YourMoveGamesSection> {
  /**
   * The six providers are listed in the same order as the section's constructor parameters, and
   * get passes them through in that order.
   */
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GamePresenterFactory> gamePresenterFactoryProvider;

  private final Provider<W3SoloSeriesYourMoveGamePresenterFactory>
      soloSeriesPresenterFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public W3YourMoveGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesYourMoveGamePresenterFactory> soloSeriesPresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    // These null checks run only when Java assertions are enabled, so otherwise a null provider is
    // stored silently and fails later inside get.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
    assert soloSeriesPresenterFactoryProvider != null;
    this.soloSeriesPresenterFactoryProvider = soloSeriesPresenterFactoryProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  /**
   * Each provider's get is called on every invocation, so the section receives whatever those
   * providers return at that moment.
   */
  @Override
  public final W3YourMoveGamesSection get() {
    return new W3YourMoveGamesSection(
        gameListCacheProvider.get(),
        gamePresenterFactoryProvider.get(),
        soloSeriesPresenterFactoryProvider.get(),
        soloSeriesManagerProvider.get(),
        eosConfigProvider.get(),
        uiStateManagerProvider.get());
  }

  /**
   * Same as calling the constructor. The return type exposes only the Factory interface.
   */
  public static Factory<W3YourMoveGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesYourMoveGamePresenterFactory> soloSeriesPresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3YourMoveGamesSection_Factory(
        gameListCacheProvider,
        gamePresenterFactoryProvider,
        soloSeriesPresenterFactoryProvider,
        soloSeriesManagerProvider,
        eosConfigProvider,
        uiStateManagerProvider);
  }
}
