/*
 * Adapts W3FriendsListViewDxModule.provideActivity() to Dagger's Factory interface; each get()
 * calls the module again. If the cast activity is null, checkNotNull throws NullPointerException
 * with the message shown, and an activity of the wrong type throws ClassCastException from the
 * module.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3FriendsListViewDxModule module;

    public W3FriendsListViewDxModule_ProvideActivityFactory(W3FriendsListViewDxModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override  
    public final Words2UXBaseActivity get() {  
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");  
    }

    public static Factory<Words2UXBaseActivity> create(W3FriendsListViewDxModule module) {  
        return new W3FriendsListViewDxModule_ProvideActivityFactory(module);  
    }
}
