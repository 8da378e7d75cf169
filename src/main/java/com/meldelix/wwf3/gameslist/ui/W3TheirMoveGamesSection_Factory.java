/*
 * Supplies W3TheirMoveGamesSection instances to Dagger: the constructor or create() stores six
 * providers, and each get() call pulls one value from every provider and passes them, in the same
 * order, to the section's constructor. Nothing is built until get() runs, so dependencies are
 * resolved at that point and again on each call. Whether those values are shared between calls
 * depends on how each provider is bound, not on this class.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3TheirMoveGamesSection_Factory implements Factory<W3TheirMoveGamesSection> {
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GamePresenterFactory> gamePresenterFactoryProvider;

  private final Provider<W3SoloSeriesTheirMoveGamePresenterFactory>
      soloSeriesTheirMovePresenterFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  public W3TheirMoveGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesTheirMoveGamePresenterFactory>
          soloSeriesTheirMovePresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
    this.soloSeriesTheirMovePresenterFactoryProvider = soloSeriesTheirMovePresenterFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
  }

  @Override
  public W3TheirMoveGamesSection get() {
    // Calls every provider's get() in the section constructor's parameter order, and the argument
    // order below must keep matching that list. A provider that throws aborts the build before the
    // section exists.
    return new W3TheirMoveGamesSection(
        gameListCacheProvider.get(),
        gamePresenterFactoryProvider.get(),
        soloSeriesTheirMovePresenterFactoryProvider.get(),
        soloSeriesManagerProvider.get(),
        soloSeriesEOSConfigProvider.get(),
        soloSeriesUIStateManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers. Unlike get(), it builds no section and
   * calls no provider, so calling it has no effect on any dependency.
   */
  public static Factory<W3TheirMoveGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesTheirMoveGamePresenterFactory>
          soloSeriesTheirMovePresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    return new W3TheirMoveGamesSection_Factory(
        gameListCacheProvider,
        gamePresenterFactoryProvider,
        soloSeriesTheirMovePresenterFactoryProvider,
        soloSeriesManagerProvider,
        soloSeriesEOSConfigProvider,
        soloSeriesUIStateManagerProvider);
  }
}
