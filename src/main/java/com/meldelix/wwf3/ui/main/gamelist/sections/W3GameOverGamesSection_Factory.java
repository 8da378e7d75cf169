/*
 * Builds W3GameOverGamesSection instances for Dagger: the constructor stores four providers, and
 * each get() call draws one value from every provider and passes them to a new section in the
 * order game list cache, header presenter, adapter, presenter factory. The static create method
 * only wraps the constructor, so both routes give an equivalent factory.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.gameslist.ui.W3GameOverHeaderPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameOverGamesSection_Factory implements Factory<W3GameOverGamesSection> {
  private final Provider<W3GameListCache> gameListCacheProvider;

  private final Provider<W3GameOverHeaderPresenter> headerPresenterProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<W3GamePresenterFactory> presenterFactoryProvider;

  public W3GameOverGamesSection_Factory(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GameOverHeaderPresenter> headerPresenterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<W3GamePresenterFactory> presenterFactoryProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null provider
    // is stored, and calling get() on it in get() throws a NullPointerException.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public W3GameOverGamesSection get() {
    // A new section is built on every call, and Java evaluates the arguments left to right, so the
    // providers are queried in parameter order; whether two sections share a dependency depends on
    // that provider's scope, not on this factory.
    return new W3GameOverGamesSection(
        gameListCacheProvider.get(),
        headerPresenterProvider.get(),
        recyclerViewAdapterProvider.get(),
        presenterFactoryProvider.get());
  }

  public static Factory<W3GameOverGamesSection> create(
      Provider<W3GameListCache> gameListCacheProvider,
      Provider<W3GameOverHeaderPresenter> headerPresenterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<W3GamePresenterFactory> presenterFactoryProvider) {
    return new W3GameOverGamesSection_Factory(
        gameListCacheProvider, headerPresenterProvider, recyclerViewAdapterProvider, presenterFactoryProvider);
  }
}
