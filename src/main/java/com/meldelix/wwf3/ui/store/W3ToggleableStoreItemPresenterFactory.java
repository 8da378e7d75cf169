/*
 * Supplies toggleable store item presenters for the W3 store by handing each create call, with its
 * arguments unchanged, to an injected W2ToggleableStoreItemPresenterFactory. It keeps no state
 * beyond that delegate.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.store.presenter.ToggleableStoreItemPresenter;
import com.meldelix.words2.store.presenter.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.presenter.W2ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;

import javax.inject.Inject;

/**
 * The W3 store's toggleable item factory. Its presenters get the W3 holder class through the
 * "toggleable_store_item_viewholder_class" binding of W3StoreItemDxModule.
 */
public final class W3ToggleableStoreItemPresenterFactory implements ToggleableStoreItemPresenterFactory {
    /**
     * The only collaborator; what presenters come back depends entirely on how this delegate is
     * bound.
     */
    private final W2ToggleableStoreItemPresenterFactory factory;

    @Inject
    public W3ToggleableStoreItemPresenterFactory(W2ToggleableStoreItemPresenterFactory factory) {
        this.factory = factory;
    }

    @Override
    public ToggleableStoreItemPresenter create(Package storePackage, StoreView$StoreViewContext context, User user) {
        // Nothing is checked or altered here, so null or odd arguments are handled however the
        // delegate handles them.
        return factory.create(storePackage, context, user);
    }
}
