/*
 * Presents a store item that is bought with coins and starts its purchase. The constructor derives
 * the display name, thumbnail, quantity of the first product and a coin cost from the package.
 * purchase notifies the interactor, then opens either a confirmation dialog for bundles or the
 * purchase flow directly for single items, and finally records the selection for tracking.
 */
package com.meldelix.words2.store.presenter;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.CurrencyType;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.store.StoreItemCost;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Named;

@AutoFactory
public class CoinPurchasableStoreItemPresenter extends StoreItemPresenter<CoinPurchasableStoreItemPresenter$Interactor> {
    private final PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator;
    private final PurchaseFlowNavigator purchaseFlowNavigator;
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public CoinPurchasableStoreItemPresenter(@Provided PurchaseConfirmationDialogNavigator purchaseConfirmationDialogNavigator, @Provided PurchaseFlowNavigator purchaseFlowNavigator, @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper, @Named("store_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolderClass, com.meldelix.wfframework.economy.Package packageToPurchase, boolean isBundle, User userInfo) {
        // The quantity shown comes from the first product only, so the package needs at least one
        // product; with an empty list, get(0) throws before the presenter exists.
        super(packageToPurchase.type().getStoreDisplayNameResource(), packageToPurchase.thumbnailImage(), ((Product) packageToPurchase.products().get(0)).quantity(), new StoreItemCost(CurrencyType.COIN, packageToPurchase.coinCost()), packageToPurchase, userInfo, viewHolderClass);
        this.purchaseConfirmationDialogNavigator = purchaseConfirmationDialogNavigator;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        // Stored after super, so the base constructor never sees it; purchase uses it to pick the
        // navigator.
        this.mIsBundle = isBundle;
    }

    @Override
    public void purchase() {
        // Both the holder and the object it returns are null-checked, because get may return null.
        if (mInteractor != null && mInteractor.get() != null) {
            mInteractor.get().onPurchase();
        }

        // Bundles go through the confirmation dialog and pass their package type as the mini store
        // item type; single items go straight to the purchase flow with no item type. Neither path
        // shows the mini store, and both keep the builder's default transition.
        if (mIsBundle) {
            purchaseConfirmationDialogNavigator.execute(PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(mPackage)
                    .setShowMiniStore(false)
                    .setMiniStoreItemType(mPackage.type())
                    .setStoreViewContext(mStoreViewContext).build());
        } else {
            purchaseFlowNavigator.execute(PurchaseFlowNavigator$PurchaseFlowData.builder()
                    .setToPurchase(mPackage)
                    .setShowMiniStore(false)
                    .setMiniStoreItemType(null)
                    .setStoreViewContext(mStoreViewContext).build());
        }

        // Tracking runs on both paths, after navigation has been requested.
        currencyTaxonomyHelper.trackPackageSelected(mIsBundle, mPackage);
    }
}
