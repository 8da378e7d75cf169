/*
 * Creates W3TheirMoveGamesSection objects for Dagger from six providers, one for each constructor
 * argument. Every get() call asks each provider for a value and builds a new section, and create
 * is a static shortcut to the same constructor that keeps no state of its own.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3TheirMoveGamesSection_Factory implements Factory<W3TheirMoveGamesSection> {
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GamePresenterFactory> gamePresenterFactoryProvider;

  private final Provider<W3SoloSeriesTheirMoveGamePresenterFactory> soloSeriesTheirMoveGamePresenterFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  public W3TheirMoveGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesTheirMoveGamePresenterFactory> soloSeriesTheirMoveGamePresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    // Each assert guards one provider against null, but only when the JVM runs with assertions
    // enabled; otherwise a null provider is stored and the error comes from inside get().
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
    assert soloSeriesTheirMoveGamePresenterFactoryProvider != null;
    this.soloSeriesTheirMoveGamePresenterFactoryProvider = soloSeriesTheirMoveGamePresenterFactoryProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert soloSeriesEOSConfigProvider != null;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    assert soloSeriesUIStateManagerProvider != null;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
  }

  @Override
  public W3TheirMoveGamesSection get() {
    // Arguments are evaluated left to right in the section's parameter order: game list cache,
    // game presenter factory, solo series presenter factory, solo series manager, solo series
    // config, UI state manager. Adding a dependency means changing the field list, both
    // constructors, create and this call together, keeping the positions lined up with the section
    // constructor.
    return new W3TheirMoveGamesSection(
        gameListCacheProvider.get(),
        gamePresenterFactoryProvider.get(),
        soloSeriesTheirMoveGamePresenterFactoryProvider.get(),
        soloSeriesManagerProvider.get(),
        soloSeriesEOSConfigProvider.get(),
        soloSeriesUIStateManagerProvider.get());
  }

  /**
   * Takes the same six providers in the same order as the constructor and returns a new factory
   * wrapping them.
   */
  public static Factory<W3TheirMoveGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesTheirMoveGamePresenterFactory> soloSeriesTheirMoveGamePresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    return new W3TheirMoveGamesSection_Factory(
        gameListCacheProvider,
        gamePresenterFactoryProvider,
        soloSeriesTheirMoveGamePresenterFactoryProvider,
        soloSeriesManagerProvider,
        soloSeriesEOSConfigProvider,
        soloSeriesUIStateManagerProvider);
  }
}
