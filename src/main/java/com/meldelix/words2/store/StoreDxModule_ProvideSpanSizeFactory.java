/*
 * Dagger factory that boxes the module's int span size into an Integer on each get().
 * Integer.valueOf never returns null, so the null check here cannot fail.
 */
package com.meldelix.words2.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
    private final StoreDxModule module;

    public StoreDxModule_ProvideSpanSizeFactory(StoreDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final Integer get() {
        return Preconditions.checkNotNull(Integer.valueOf(this.module.provideSpanSize()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(StoreDxModule module) {
        return new StoreDxModule_ProvideSpanSizeFactory(module);
    }
}
