/*
 * Dagger factory for the gamelist_adapter binding. It takes a RecyclerViewAdapter from its
 * provider, passes it through the module unchanged, and rejects a null result.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final W3GameListViewDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory(W3GameListViewDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The adapter from adapterProvider is returned as it is. This binding therefore shares that
    // adapter's identity and lifetime rather than creating its own.
    RecyclerViewAdapter result = module.provideRecyclerViewAdapter(adapterProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<RecyclerViewAdapter> create(W3GameListViewDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
