/*
 * Supplies W3YourMoveGamesSection instances to Dagger by holding six providers. On each get() it
 * takes one value from each provider and passes them in order to the section's @Inject
 * constructor. Because that constructor also creates a new header presenter, every get() yields a
 * section with its own header rather than sharing one.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesYourMoveGamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no built instance, so this class caches nothing between get() calls.
 */
public final class W3YourMoveGamesSection_Factory implements Factory<W3YourMoveGamesSection> {
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GamePresenterFactory> gamePresenterFactoryProvider;

  private final Provider<W3SoloSeriesYourMoveGamePresenterFactory>
      soloSeriesYourMovePresenterFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  public W3YourMoveGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesYourMoveGamePresenterFactory> soloSeriesYourMovePresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
    this.soloSeriesYourMovePresenterFactoryProvider = soloSeriesYourMovePresenterFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
  }

  @Override
  public W3YourMoveGamesSection get() {
    // Provider order must match the constructor: cache, game presenter factory, solo series
    // presenter factory, solo series manager, config, then UI state manager. All six providers are
    // requested on every call.
    return new W3YourMoveGamesSection(
        gameListCacheProvider.get(),
        gamePresenterFactoryProvider.get(),
        soloSeriesYourMovePresenterFactoryProvider.get(),
        soloSeriesManagerProvider.get(),
        soloSeriesEOSConfigProvider.get(),
        soloSeriesUIStateManagerProvider.get());
  }

  /**
   * Only wraps the providers. No provider is called and no section is built until get() is invoked
   * on the returned factory.
   */
  public static Factory<W3YourMoveGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W3SoloSeriesYourMoveGamePresenterFactory> soloSeriesYourMovePresenterFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider) {
    return new W3YourMoveGamesSection_Factory(
        gameListCacheProvider,
        gamePresenterFactoryProvider,
        soloSeriesYourMovePresenterFactoryProvider,
        soloSeriesManagerProvider,
        soloSeriesEOSConfigProvider,
        soloSeriesUIStateManagerProvider);
  }
}
