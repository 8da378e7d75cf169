/*
 * Dagger factory that returns the view context stored in the module. If the module was built with
 * a null context, get() throws NullPointerException with the message below instead of injecting
 * null.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreViewContextFactory implements Factory<StoreView$StoreViewContext> {
    private final StoreDxModule module;

    public StoreDxModule_ProvideStoreViewContextFactory(StoreDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final StoreView$StoreViewContext get() {
        return Preconditions.checkNotNull(this.module.provideStoreViewContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StoreView$StoreViewContext> create(StoreDxModule module) {
        return new StoreDxModule_ProvideStoreViewContextFactory(module);
    }
}
