/*
 * Dagger module with only static providers, so no instance is needed. It supplies the plain and
 * toggleable store item view holder classes under separate names and binds the toggleable
 * presenter factory type.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.store.presenter.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.presenter.W2ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.view.StoreItemViewHolder;
import com.meldelix.words2.store.view.ToggleableStoreItemViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W2StoreItemDxModule {

    /**
     * Returns a class object, not a view holder. Consumers look it up by this exact qualifier
     * string.
     */
    @Provides
    @Named("store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideStoreItemViewHolderClass(){
        return StoreItemViewHolder.class;
    }

    /**
     * Same pattern as above. The distinct name keeps the two ViewHolder class bindings apart.
     */
    @Provides
    @Named("toggleable_store_item_viewholder_class")
    @PerFragment
    static Class<? extends ViewHolder> provideToggleableStoreItemViewHolderClass() {
        return ToggleableStoreItemViewHolder.class;
    }

    // Binds the W2 implementation to the presenter factory interface.
    @Provides
    static ToggleableStoreItemPresenterFactory provideToggleableStoreItemPresenterFactory(final W2ToggleableStoreItemPresenterFactory value) {
        return value;
    }
}
