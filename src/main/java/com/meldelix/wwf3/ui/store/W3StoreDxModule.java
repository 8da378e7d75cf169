/*
 * Dagger module that extends the shared store module. It supplies the Words3 store presenter and
 * inventory row type, each scoped once per fragment.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.store.StoreDxModule;
import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf3.ui.store.inventory.W3InventoryItemViewHolder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class W3StoreDxModule extends StoreDxModule {
    public W3StoreDxModule(StoreView view, StoreView$StoreViewContext context) {
        super(view, context);
    }
    
    /**
     * Delegates to the injected factory, passing the view that the base module received in the
     * constructor.
     */
    @Provides
    @PerFragment
    final StorePresenter provideStorePresenter(W3StorePresenterFactory presenterFactory) {
        return presenterFactory.create(view);
    }

    /**
     * Overrides the base provider so that the named inventory view holder class binding resolves
     * to W3InventoryItemViewHolder.
     */
    @Override
    @Provides
    @Named("inventory_item_viewholder_class")
    @PerFragment
    public final Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
        return W3InventoryItemViewHolder.class;
    }
}
