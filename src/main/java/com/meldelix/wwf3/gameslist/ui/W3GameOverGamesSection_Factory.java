/*
 * Dagger factory that builds a W3GameOverGamesSection from four providers. It asks each provider
 * for a value on every get() call.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameOverGamesSection_Factory
  implements Factory<W3GameOverGamesSection>
{
  /**
   * Providers are stored instead of values, so nothing is resolved until get(); whether repeated
   * calls share instances depends on the providers' own scopes.
   */
  private final Provider<W3GameListCache> gameListCacheProvider;
  private final Provider<W3GameOverHeaderPresenter> headerPresenterProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;
  private final Provider<W3GamePresenterFactory> presenterFactoryProvider;

  public W3GameOverGamesSection_Factory(Provider<W3GameListCache> gameListCacheProvider, Provider<W3GameOverHeaderPresenter> headerPresenterProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<W3GamePresenterFactory> presenterFactoryProvider)
  {
    this.gameListCacheProvider = gameListCacheProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public W3GameOverGamesSection get()
  {
    // Arguments follow the constructor order: cache, header presenter, adapter, then presenter
    // factory.
    return new W3GameOverGamesSection(this.gameListCacheProvider.get(), this.headerPresenterProvider.get(), this.adapterProvider.get(), this.presenterFactoryProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched here.
   */
  public static Factory<W3GameOverGamesSection> create(Provider<W3GameListCache> gameListCacheProvider, Provider<W3GameOverHeaderPresenter> headerPresenterProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<W3GamePresenterFactory> presenterFactoryProvider)
  {
    return new W3GameOverGamesSection_Factory(gameListCacheProvider, headerPresenterProvider, adapterProvider, presenterFactoryProvider);
  }
}
