/*
 * Creates GameOverGamesSection objects for Dagger. It holds one Provider for each constructor
 * argument. Each get() asks every provider for a value and passes the values to the constructor in
 * its parameter order. The static create method wraps the given providers in a new factory.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverGamesSection_Factory implements Factory<GameOverGamesSection> {
  /**
   * Providers are only stored here; a value is fetched from each only when get() runs.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GameOverHeaderPresenter> headerPresenterProvider;

  private final Provider<GamePresenterFactory> presenterFactoryProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<W2ReactUXEOSConfig> reactUXConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Stores the eight providers without calling any of them.
   */
  public GameOverGamesSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> headerPresenterProvider,
      Provider<GamePresenterFactory> presenterFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<W2ReactUXEOSConfig> reactUXConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.reactUXConfigProvider = reactUXConfigProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public GameOverGamesSection get() {
    // Each call builds a new section and calls every provider once, so whether collaborators are
    // shared between sections depends on each provider. The argument order is: cache, header,
    // presenter factory, adapter, config, lapsed user manager, user center, Facebook manager.
    return new GameOverGamesSection(
        gameListCacheProvider.get(),
        headerPresenterProvider.get(),
        presenterFactoryProvider.get(),
        adapterProvider.get(),
        reactUXConfigProvider.get(),
        lapsedUserManagerProvider.get(),
        userCenterProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. GameOverHeaderPresenter_Factory instead hands back one
   * shared instance.
   */
  public static Factory<GameOverGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> headerPresenterProvider,
      Provider<GamePresenterFactory> presenterFactoryProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<W2ReactUXEOSConfig> reactUXConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new GameOverGamesSection_Factory(
        gameListCacheProvider,
        headerPresenterProvider,
        presenterFactoryProvider,
        adapterProvider,
        reactUXConfigProvider,
        lapsedUserManagerProvider,
        userCenterProvider,
        facebookManagerProvider);
  }
}
