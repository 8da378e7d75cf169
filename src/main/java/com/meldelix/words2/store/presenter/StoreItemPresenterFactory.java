/*
 * Turns one store package into its store item presenter, with the dependencies of that presenter
 * taken from providers. Packages whose tab is BUNDLES are marked as bundles, and each presenter
 * gets the store view context it is shown in.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Makes the coin-purchasable store item of a package; packages of the bundles tab are bought as
 * bundles.
 */
public class StoreItemPresenterFactory {
    /**
     * Providers rather than instances, so dependencies are resolved per created presenter and not
     * when the factory is built.
     */
    private final Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider;
    private final Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
    /**
     * The view holder class comes from the binding named "store_item_viewholder_class", so the
     * cell layout can be chosen where the graph is wired.
     */
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    @Inject
    public StoreItemPresenterFactory(Provider<PurchaseConfirmationDialogNavigator> purchaseConfirmationDialogNavigatorProvider,
                                     Provider<PurchaseFlowNavigator> purchaseFlowNavigatorProvider,
                                     Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
                                     @Named("store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        this.purchaseConfirmationDialogNavigatorProvider = purchaseConfirmationDialogNavigatorProvider;
        this.purchaseFlowNavigatorProvider = purchaseFlowNavigatorProvider;
        this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    public StoreItemPresenter create(Package storePackage, StoreView$StoreViewContext storeViewContext) {
        // The bundle flag is true only when the package's tab equals StoreTabEnum.BUNDLES; the
        // last argument is passed as null.
        StoreItemPresenter presenter = new CoinPurchasableStoreItemPresenter(purchaseConfirmationDialogNavigatorProvider.get(),
                purchaseFlowNavigatorProvider.get(), currencyTaxonomyHelperProvider.get(), viewHolderClassProvider.get(),
                storePackage, storePackage.tab() == StoreTabEnum.BUNDLES, null);
        // Set after construction, since the context is not a constructor argument.
        presenter.setStoreViewContext(storeViewContext);
        return presenter;
    }
}
