/*
 * Adapts provideSpacerFactory() to Dagger's Factory interface for the @Named("spacer_factory")
 * binding. Because the module method is unscoped and uses new, each get() returns a separate
 * W3SpacerFactory, and the null check always passes.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FriendsListViewDxModule_ProvideSpacerFactoryFactory implements Factory<RecyclerViewPresenterFactory> {
    private final W3FriendsListViewDxModule module;

    public W3FriendsListViewDxModule_ProvideSpacerFactoryFactory(W3FriendsListViewDxModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override  
    public final RecyclerViewPresenterFactory get() {  
        return Preconditions.checkNotNull(module.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");  
    }

    public static Factory<RecyclerViewPresenterFactory> create(W3FriendsListViewDxModule module) {  
        return new W3FriendsListViewDxModule_ProvideSpacerFactoryFactory(module);  
    }
}
