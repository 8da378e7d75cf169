/*
 * Creates W3ResultGamesSection objects for Dagger: each get() takes a value from both providers
 * and builds a new section, and create simply calls the constructor.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ResultGamesSection_Factory implements Factory<W3ResultGamesSection> {
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GamePresenterFactory> gamePresenterFactoryProvider;

  public W3ResultGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider) {
    // These null checks apply only with JVM assertions enabled; otherwise a null provider is
    // stored and only reached in get().
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public W3ResultGamesSection get() {
    // Cache first, presenter factory second, matching the section constructor's parameters.
    return new W3ResultGamesSection(gameListCacheProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<W3ResultGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GamePresenterFactory> gamePresenterFactoryProvider) {
    return new W3ResultGamesSection_Factory(gameListCacheProvider, gamePresenterFactoryProvider);
  }
}
