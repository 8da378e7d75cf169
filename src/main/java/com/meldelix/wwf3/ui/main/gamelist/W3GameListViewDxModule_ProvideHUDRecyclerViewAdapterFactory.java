/*
 * Produces the hud_adapter RecyclerViewAdapter for Dagger by taking a ViewLifecycleListener from
 * its provider and passing it to the module's provideHUDRecyclerViewAdapter.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
    private final W3GameListViewDxModule module;

    private final Provider<ViewLifecycleListener> listenerProvider;

    public W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory(W3GameListViewDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
        // Asserts are skipped unless JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final RecyclerViewAdapter get() {
        // The listener is fetched before the module is called, and each get() yields a new
        // adapter. Whether those adapters share one listener depends on how listenerProvider is
        // bound.
        return Preconditions.checkNotNull(this.module.provideHUDRecyclerViewAdapter(this.listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerViewAdapter> create(W3GameListViewDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
        return new W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory(module, listenerProvider);
    }
}
