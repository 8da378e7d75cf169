/*
 * Dagger factory for the hud_adapter binding. On each get it fetches a ViewLifecycleListener from
 * its provider and passes it to the module, which wraps it in a new RecyclerViewAdapter.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final W3GameListViewDxModule module;

  private final Provider<ViewLifecycleListener> listenerProvider;

  public W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory(W3GameListViewDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The module creates a new adapter on each call. One adapter per fragment depends on the
    // @PerFragment scoping applied around this factory, not on this class.
    RecyclerViewAdapter result = module.provideHUDRecyclerViewAdapter(listenerProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Captures only the module and the listener provider; no listener is requested until get.
   */
  public static Factory<RecyclerViewAdapter> create(W3GameListViewDxModule module,
      Provider<ViewLifecycleListener> listenerProvider) {
    return new W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory(module, listenerProvider);
  }
}
