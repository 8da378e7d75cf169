/*
 * Supplies the view holder class for ordinary store items to Dagger. get() asks the module's
 * static provider method for the class, and create() wraps a module instance in this factory.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreItemDxModule_ProvideStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {

    private final W3StoreItemDxModule module;

    public W3StoreItemDxModule_ProvideStoreItemViewHolderFactory(W3StoreItemDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final Class<? extends ViewHolder> get() {
        // Throws NullPointerException with this message if the provider returns null, because the
        // provides method is not marked @Nullable.
        return Preconditions.checkNotNull(
                W3StoreItemDxModule.provideStoreItemViewHolderClass(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<? extends ViewHolder>> create(W3StoreItemDxModule module) {
        return new W3StoreItemDxModule_ProvideStoreItemViewHolderFactory(module);
    }
}
