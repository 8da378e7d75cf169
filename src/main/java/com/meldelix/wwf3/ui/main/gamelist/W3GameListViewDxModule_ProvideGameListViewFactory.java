/*
 * Hands Dagger the GameListView stored in the module, reading it again on each get(). It throws
 * NullPointerException with the given message if the module was built with null.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.gameslist.GameListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3GameListViewDxModule_ProvideGameListViewFactory implements Factory<GameListView> {
    private final W3GameListViewDxModule module;

    public W3GameListViewDxModule_ProvideGameListViewFactory(W3GameListViewDxModule module) {
        // Asserts run only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public final GameListView get() {
        return Preconditions.checkNotNull(this.module.provideGameListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameListView> create(W3GameListViewDxModule module) {
        return new W3GameListViewDxModule_ProvideGameListViewFactory(module);
    }
}
