/*
 * Adapts provideFriendsListView() to Dagger's Factory interface. Each get() returns the view the
 * module was constructed with; if the module was built with a null view, checkNotNull throws
 * NullPointerException with the message shown.
 */
package com.meldelix.wwf3.ui.friendslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideFriendsListViewFactory implements Factory<W3FriendsListView> {
    private final W3FriendsListViewDxModule module;

    public W3FriendsListViewDxModule_ProvideFriendsListViewFactory(W3FriendsListViewDxModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override  
    public final W3FriendsListView get() {  
        return Preconditions.checkNotNull(module.provideFriendsListView(), "Cannot return null from a non-@Nullable @Provides method");  
    }

    public static Factory<W3FriendsListView> create(W3FriendsListViewDxModule module) {  
        return new W3FriendsListViewDxModule_ProvideFriendsListViewFactory(module);  
    }
}
