/*
 * Creates YourMoveGamesSection instances for Dagger from one Provider per constructor dependency.
 * The static create method wraps the seven providers in a new factory. Each call to get asks every
 * provider for a value and passes the values to a new section. The argument order in get must
 * follow the section constructor's parameter order (cache, connectivity, cross-promo manager, solo
 * play, carousel, widget factory, game presenter factory). Because several parameters share
 * similar roles, a reordering would break construction or wire the wrong dependency. Whether the
 * dependencies are shared between sections is decided by the providers, not here.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter;
import com.meldelix.words2.xpromo.ui.XPromoWidgetPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveGamesSection_Factory implements Factory<YourMoveGamesSection> {
  /**
   * Holds providers rather than values, so each dependency is resolved only when get builds a
   * section.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<XPromoManager> xPromoManagerProvider;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<XPromoWidgetCarouselPresenter> xPromoCarouselPresenterProvider;

  private final Provider<XPromoWidgetPresenterFactory> xPromoWidgetPresenterFactoryProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public YourMoveGamesSection_Factory(Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<XPromoWidgetCarouselPresenter> xPromoCarouselPresenterProvider,
      Provider<XPromoWidgetPresenterFactory> xPromoWidgetPresenterFactoryProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.xPromoManagerProvider = xPromoManagerProvider;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.xPromoCarouselPresenterProvider = xPromoCarouselPresenterProvider;
    this.xPromoWidgetPresenterFactoryProvider = xPromoWidgetPresenterFactoryProvider;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public YourMoveGamesSection get() {
    // Builds a new section on every call; the arguments follow the constructor's parameter order,
    // not the order of the field declarations.
    return new YourMoveGamesSection(gameListCacheProvider.get(), connectivityManagerProvider.get(), xPromoManagerProvider.get(), soloPlayPresenterProvider.get(), xPromoCarouselPresenterProvider.get(), xPromoWidgetPresenterFactoryProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<YourMoveGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<XPromoWidgetCarouselPresenter> xPromoCarouselPresenterProvider,
      Provider<XPromoWidgetPresenterFactory> xPromoWidgetPresenterFactoryProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // Stores the providers without resolving any of them; nothing is built until get is called.
    return new YourMoveGamesSection_Factory(gameListCacheProvider, connectivityManagerProvider, xPromoManagerProvider, soloPlayPresenterProvider, xPromoCarouselPresenterProvider, xPromoWidgetPresenterFactoryProvider, gamePresenterFactoryProvider);
  }
}
