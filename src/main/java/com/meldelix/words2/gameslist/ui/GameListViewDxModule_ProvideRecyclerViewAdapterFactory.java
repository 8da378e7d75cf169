/*
 * Supplies the named gamelist_adapter binding. Each get() resolves an unqualified
 * RecyclerViewAdapter from adapterProvider and passes it through the module's
 * provideRecyclerViewAdapter, which returns it unchanged. A null result is rejected with a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final GameListViewDxModule module;

  /**
   * Source of the unqualified adapter that is re-exposed under the name.
   */
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public GameListViewDxModule_ProvideRecyclerViewAdapterFactory(
      GameListViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      GameListViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new GameListViewDxModule_ProvideRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
