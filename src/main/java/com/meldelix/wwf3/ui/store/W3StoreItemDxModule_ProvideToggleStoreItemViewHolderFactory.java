/*
 * Supplies the view holder class for toggleable store items to Dagger. get() reads it from the
 * module's static provider method, and create() wraps a module instance in a new factory.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {

    private final W3StoreItemDxModule module;

    public W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(W3StoreItemDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final Class<? extends ViewHolder> get() {
        // A null class from the provider becomes a NullPointerException with this message, because
        // the provides method is not marked @Nullable.
        return Preconditions.checkNotNull(
                W3StoreItemDxModule.provideToggleableStoreItemViewHolderClass(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<? extends ViewHolder>> create(W3StoreItemDxModule module) {
        return new W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(module);
    }
}
