/*
 * Dagger factory for the store banner adapter. Each get() asks the listener provider for a
 * ViewLifecycleListener and passes it to the module, so every call builds a separate adapter. Any
 * scoping is applied outside this class.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
    private final StoreDxModule module;
    private final Provider<ViewLifecycleListener> listenerProvider;

    public StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory(StoreDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
        assert module != null;
        this.module = module;
        assert listenerProvider != null;
        // Without enabled assertions, a null provider is stored as given and fails only when get()
        // calls it.
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final RecyclerViewAdapter get() {
        // A null result from the module throws NullPointerException with the message below,
        // instead of handing null to an injection site.
        return Preconditions.checkNotNull(this.module.provideStoreBannerRecyclerViewAdapter(this.listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerViewAdapter> create(StoreDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
        return new StoreDxModule_ProvideStoreBannerRecyclerViewAdapterFactory(module, listenerProvider);
    }
}
