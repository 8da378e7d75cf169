/*
 * Dagger factory that hands out the single GameListView held by W3GameListViewDxModule. It throws
 * NullPointerException if the module was constructed with a null view.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.gameslist.ui.GameListView;

import dagger.internal.Factory;

public final class W3GameListViewDxModule_ProvideGameListViewFactory implements Factory<GameListView> {
  private final W3GameListViewDxModule module;

  public W3GameListViewDxModule_ProvideGameListViewFactory(W3GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public GameListView get() {
    // Returns the same instance on every call, since the module stores it once at construction.
    GameListView result = module.provideGameListView();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<GameListView> create(W3GameListViewDxModule module) {
    return new W3GameListViewDxModule_ProvideGameListViewFactory(module);
  }
}
