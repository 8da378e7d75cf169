/*
 * Supplies W2GameListBuilderFactory by resolving three Providers and passing their values to the
 * module's provideGameListBuilderFactory. Nothing is cached in this class, so each get() queries
 * every provider again and calls the module anew. A null result from the module becomes a
 * NullPointerException through Preconditions.checkNotNull.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideGameListBuilderFactoryFactory implements Factory<W2GameListBuilderFactory> {
  private final GameListViewDxModule module;

  /**
   * The tablet flag arrives boxed as Provider<Boolean>; unboxing it for the module call throws
   * NullPointerException if the provider yields null.
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<W2GameListCache> cacheProvider;

  private final Provider<GameListViewDxComponent> componentProvider;

  public GameListViewDxModule_ProvideGameListBuilderFactoryFactory(
      GameListViewDxModule module,
      Provider<Boolean> isTabletProvider,
      Provider<W2GameListCache> cacheProvider,
      Provider<GameListViewDxComponent> componentProvider) {
    this.module = module;
    this.isTabletProvider = isTabletProvider;
    this.cacheProvider = cacheProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public W2GameListBuilderFactory get() {
    // Values are passed in the module method's parameter order: isTablet, cache, component.
    return Preconditions.checkNotNull(
        module.provideGameListBuilderFactory(isTabletProvider.get(), cacheProvider.get(), componentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2GameListBuilderFactory> create(
      GameListViewDxModule module,
      Provider<Boolean> isTabletProvider,
      Provider<W2GameListCache> cacheProvider,
      Provider<GameListViewDxComponent> componentProvider) {
    return new GameListViewDxModule_ProvideGameListBuilderFactoryFactory(
        module, isTabletProvider, cacheProvider, componentProvider);
  }
}
