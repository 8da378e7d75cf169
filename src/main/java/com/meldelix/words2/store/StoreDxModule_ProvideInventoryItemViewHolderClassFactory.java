/*
 * Dagger factory that returns InventoryItemViewHolder.class by calling the module on each get().
 * It throws NullPointerException with the given message if the module ever returns null. The
 * constructor's assert runs only when Java assertions are enabled.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
    private final StoreDxModule module;

    public StoreDxModule_ProvideInventoryItemViewHolderClassFactory(StoreDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final Class<? extends ViewHolder> get() {
        return Preconditions.checkNotNull(this.module.provideInventoryItemViewHolderClass(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Class<? extends ViewHolder>> create(StoreDxModule module) {
        return new StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
    }
}
