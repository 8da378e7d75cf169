/*
 * Produces the gamelist_adapter binding for Dagger by fetching a RecyclerViewAdapter from
 * adapterProvider and passing it through the module's provideRecyclerViewAdapter, which returns it
 * unchanged.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
    private final W3GameListViewDxModule module;

    private final Provider<RecyclerViewAdapter> adapterProvider;

    public W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory(W3GameListViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
        // Asserts run only with JVM assertions enabled.
        assert module != null;
        this.module = module;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final RecyclerViewAdapter get() {
        // No adapter is kept here; each get() asks adapterProvider again. Whether callers share
        // one adapter rests on that provider's binding.
        return Preconditions.checkNotNull(this.module.provideRecyclerViewAdapter(this.adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecyclerViewAdapter> create(W3GameListViewDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
        return new W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory(module, adapterProvider);
    }
}
