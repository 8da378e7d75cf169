/*
 * Supplies GameListView by returning the view stored in the module on each get(). If the module
 * was constructed with a null view, Preconditions.checkNotNull throws NullPointerException at the
 * first request.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListViewDxModule_ProvideGameListViewFactory implements Factory<GameListView> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideGameListViewFactory(GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public GameListView get() {
    return Preconditions.checkNotNull(module.provideGameListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListView> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideGameListViewFactory(module);
  }
}
