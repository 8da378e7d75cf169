/*
 * Supplies the GameListCache binding by resolving a W2GameListCache from its provider and handing
 * it to the module's provideGameListCache, which returns it as the interface type. Each get()
 * repeats both steps, and a null result becomes a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideGameListCacheFactory implements Factory<GameListCache> {
  private final GameListViewDxModule module;

  private final Provider<W2GameListCache> cacheProvider;

  public GameListViewDxModule_ProvideGameListCacheFactory(
      GameListViewDxModule module, Provider<W2GameListCache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GameListCache get() {
    return Preconditions.checkNotNull(
        module.provideGameListCache(cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListCache> create(
      GameListViewDxModule module, Provider<W2GameListCache> cacheProvider) {
    return new GameListViewDxModule_ProvideGameListCacheFactory(module, cacheProvider);
  }
}
