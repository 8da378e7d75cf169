/*
 * Creates YourMoveGamesTabletSection instances for Dagger from one Provider per constructor
 * dependency. The static create method wraps the five providers in a new factory. get resolves
 * them in the constructor's parameter order (cache, connectivity, solo-play tablet, smart-match,
 * game presenter factory) and returns a new section on each call. Changing the constructor's
 * parameter order without changing get would break construction.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchYourMoveTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayTabletPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveGamesTabletSection_Factory implements Factory<YourMoveGamesTabletSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SoloPlayTabletPresenter> soloPlayTabletPresenterProvider;

  private final Provider<SmartMatchYourMoveTabletPresenter> smartMatchPresenterProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public YourMoveGamesTabletSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayTabletPresenter> soloPlayTabletPresenterProvider,
      Provider<SmartMatchYourMoveTabletPresenter> smartMatchPresenterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.soloPlayTabletPresenterProvider = soloPlayTabletPresenterProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public YourMoveGamesTabletSection get() {
    // Each call builds a new section; the section's constructor also sets margins on the solo-play
    // presenter it receives.
    return new YourMoveGamesTabletSection(gameListCacheProvider.get(), connectivityManagerProvider.get(), soloPlayTabletPresenterProvider.get(), smartMatchPresenterProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<YourMoveGamesTabletSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayTabletPresenter> soloPlayTabletPresenterProvider,
      Provider<SmartMatchYourMoveTabletPresenter> smartMatchPresenterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    return new YourMoveGamesTabletSection_Factory(gameListCacheProvider, connectivityManagerProvider, soloPlayTabletPresenterProvider, smartMatchPresenterProvider, gamePresenterFactoryProvider);
  }
}
