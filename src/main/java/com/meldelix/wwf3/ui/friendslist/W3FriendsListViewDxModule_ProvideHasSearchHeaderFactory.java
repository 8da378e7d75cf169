/*
 * Adapts provideHasSearchHeader() to Dagger's Factory interface for the
 * @Named("has_search_header") flag. get() autoboxes the module's boolean, which is always true, so
 * the null check always passes.
 */
package com.meldelix.wwf3.ui.friendslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
    private final W3FriendsListViewDxModule module;

    public W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory(W3FriendsListViewDxModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override  
    public final Boolean get() {  
        return Preconditions.checkNotNull(module.provideHasSearchHeader(), "Cannot return null from a non-@Nullable @Provides method");  
    }

    public static Factory<Boolean> create(W3FriendsListViewDxModule module) {  
        return new W3FriendsListViewDxModule_ProvideHasSearchHeaderFactory(module);  
    }
}
