package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;

/**
 * Makes the store item presenter of a package whose item the user switches on and off.
 */
public interface ToggleableStoreItemPresenterFactory {
    ToggleableStoreItemPresenter create(Package storePackage, StoreView$StoreViewContext context, User user);
}
