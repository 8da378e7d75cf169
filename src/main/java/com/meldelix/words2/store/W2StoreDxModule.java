/*
 * Adds to the store module a StorePresenter binding, built by StorePresenterFactory from the view
 * stored in the parent module.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.store.presenter.StorePresenterFactory;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;

import dagger.Provides;

@dagger.Module
public class W2StoreDxModule extends StoreDxModule {


    public W2StoreDxModule(StoreView storeView, StoreView$StoreViewContext storeViewContext) {
        super(storeView, storeViewContext);
    }

    /**
     * Unscoped, so each injection point gets its own presenter from factory.create.
     */
    @Provides
    final StorePresenter provideStorePresenter(final StorePresenterFactory factory) {
        return factory.create(this.view);
    }

}
