/*
 * Dagger factory that builds a new W3ResultGamesSection on each get call, taking the cache and
 * presenter factory from their providers at that moment. The static create only wraps the two
 * providers; this class caches no instance, so any sharing depends on the providers.
 */
package com.meldelix.wwf3.gameslist.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ResultGamesSection_Factory implements Factory<W3ResultGamesSection> {
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GamePresenterFactory> gamePresenterFactoryProvider;

  public W3ResultGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider) {
    this.gameListCacheProvider = gameListCacheProvider;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public W3ResultGamesSection get() {
    return new W3ResultGamesSection(gameListCacheProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<W3ResultGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider) {
    return new W3ResultGamesSection_Factory(gameListCacheProvider, gamePresenterFactoryProvider);
  }
}
