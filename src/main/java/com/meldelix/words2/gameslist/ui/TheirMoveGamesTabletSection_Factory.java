/*
 * Dagger Factory that creates a TheirMoveGamesTabletSection from providers of the game-list cache
 * and the game presenter factory.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirMoveGamesTabletSection_Factory implements Factory<TheirMoveGamesTabletSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GamePresenterFactory> presenterFactoryProvider;

  public TheirMoveGamesTabletSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider, 
      Provider<GamePresenterFactory> presenterFactoryProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Calls each provider once and returns a fresh section every time; any reuse of instances has to
   * come from whatever holds this factory.
   */
  @Override
  public final TheirMoveGamesTabletSection get() {    return new TheirMoveGamesTabletSection(
        gameListCacheProvider.get(), 
        presenterFactoryProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same provider order.
   */
  public static Factory<TheirMoveGamesTabletSection> create(
      Provider<W2GameListCache> gameListCacheProvider, 
      Provider<GamePresenterFactory> presenterFactoryProvider) {    return new TheirMoveGamesTabletSection_Factory(
        gameListCacheProvider, presenterFactoryProvider);
  }
}
