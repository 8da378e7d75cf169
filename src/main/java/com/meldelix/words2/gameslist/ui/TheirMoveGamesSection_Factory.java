/*
 * Dagger Factory that builds a TheirMoveGamesSection on demand from two providers, one for the
 * game-list cache and one for the presenter factory.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirMoveGamesSection_Factory implements Factory<TheirMoveGamesSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GamePresenterFactory> presenterFactoryProvider;

  public TheirMoveGamesSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider, 
      Provider<GamePresenterFactory> presenterFactoryProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Pulls one value from each provider on every call and builds a new section; this factory keeps
   * no instance of its own.
   */
  @Override
  public final TheirMoveGamesSection get() {    return new TheirMoveGamesSection(
        gameListCacheProvider.get(), 
        presenterFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<TheirMoveGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider, 
      Provider<GamePresenterFactory> presenterFactoryProvider) {    return new TheirMoveGamesSection_Factory(
        gameListCacheProvider, presenterFactoryProvider);
  }
}
