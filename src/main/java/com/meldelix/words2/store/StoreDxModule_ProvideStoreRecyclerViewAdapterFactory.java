/*
 * Dagger factory for the main store adapter. Each get() takes a fresh ViewLifecycleListener from
 * its provider and passes it to the module, so every call yields a new adapter. Any reuse across
 * injections must come from a wrapping scope.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideStoreRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
    private final StoreDxModule module;
    private final Provider<ViewLifecycleListener> listenerProvider;

    public StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(StoreDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
        assert module != null;
        this.module = module;
        assert listenerProvider != null;
        // Without enabled assertions, a null provider is stored as given and fails only at get().
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final RecyclerViewAdapter get() {
        // The module result is checked for null, so a module returning null fails here with a
        // clear message.
        return Preconditions.checkNotNull(this.module.provideStoreRecyclerViewAdapter(this.listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerViewAdapter> create(StoreDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
        return new StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(module, listenerProvider);
    }
}
