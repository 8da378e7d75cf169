/*
 * Creates GameOverGamesTabletSection objects for Dagger. It stores four providers, and each get()
 * takes one value from each provider to build a new section.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverGamesTabletSection_Factory
    implements Factory<GameOverGamesTabletSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GameOverHeaderPresenter> headerPresenterProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<GamePresenterFactory> presenterFactoryProvider;

  /**
   * Stores the providers without calling them.
   */
  public GameOverGamesTabletSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> headerPresenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<GamePresenterFactory> presenterFactoryProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public GameOverGamesTabletSection get() {
    // The argument order is cache, header, adapter, presenter factory. The constructor's adapter
    // parameter has no @Named qualifier, unlike the phone section's.
    return new GameOverGamesTabletSection(
        gameListCacheProvider.get(),
        headerPresenterProvider.get(),
        adapterProvider.get(),
        presenterFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static Factory<GameOverGamesTabletSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> headerPresenterProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<GamePresenterFactory> presenterFactoryProvider) {
    return new GameOverGamesTabletSection_Factory(
        gameListCacheProvider, headerPresenterProvider, adapterProvider, presenterFactoryProvider);
  }
}
