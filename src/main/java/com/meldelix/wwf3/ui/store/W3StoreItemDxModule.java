/*
 * Dagger module that binds the Words3 view holder classes for plain and toggleable store items. It
 * also exposes W3ToggleableStoreItemPresenterFactory under the shared
 * ToggleableStoreItemPresenterFactory type.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.store.presenter.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3StoreItemDxModule {
    /**
     * The two class bindings are distinguished only by their Named qualifiers and are held once
     * per fragment.
     */
    @Provides
    @Named("store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideStoreItemViewHolderClass() {
        return W3StoreItemViewHolder.class;
    }

    @Provides
    @Named("toggleable_store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideToggleableStoreItemViewHolderClass() {
        return W3ToggleableStoreItemViewHolder.class;
    }

    /**
     * Unscoped, so it is resolved each time it is requested; the argument is returned unchanged as
     * its supertype.
     */
    @Provides
    static ToggleableStoreItemPresenterFactory provideToggleableStoreItemPresenterFactory(
            W3ToggleableStoreItemPresenterFactory toggleableStoreItemPresenterFactory) {
        return toggleableStoreItemPresenterFactory;
    }
}
