/*
 * Exposes the module's provideActivity to Dagger. Every get() calls it again and throws
 * NullPointerException with the given message if it returns null.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3GameListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3GameListViewDxModule module;

    public W3GameListViewDxModule_ProvideActivityFactory(W3GameListViewDxModule module) {
        // Checked only when JVM assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public final Words2UXBaseActivity get() {
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(W3GameListViewDxModule module) {
        return new W3GameListViewDxModule_ProvideActivityFactory(module);
    }
}
