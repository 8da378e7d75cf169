/*
 * Drives a dialog that asks the user to confirm buying a package with coins, then reports the
 * answer to a result callback and records it through CurrencyTaxonomyHelper. buildDialogView has
 * to run before onShow, because onShow writes the product details into the view that
 * buildDialogView stores. The view calls onDeclined or onBuyConfirmed, and each of these passes
 * false or true to the callback and then tracks the click together with the coop flag.
 */
package com.meldelix.words2.store.purchaseconfirmationdialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import com.meldelix.wwf2.free.R;

public class PurchaseConfirmationDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PurchaseConfirmationDialogView, DialogMvpModel.DialogMvpData, Boolean> {
    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private PurchaseConfirmationDialogView dialogView;
    private final com.meldelix.wfframework.economy.Package costPackage;
    private final boolean isCoopPurchase;

    public PurchaseConfirmationDialogPresenter(com.meldelix.wfframework.economy.Package costPackage,
            final CurrencyTaxonomyHelper currencyTaxonomyHelper, boolean isCoopPurchase,
            DialogMvpPresenter.DialogResultCallback<Boolean> mCallback) {
        super(mCallback);
        this.costPackage = costPackage;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.isCoopPurchase = isCoopPurchase;
    }

    @NonNull
    @Override
    protected PurchaseConfirmationDialogView buildDialogView() {
        // Fails fast with a NullPointerException when the activity reference no longer holds an
        // activity, because the dialog cannot be built without one.
        Activity currentActivity = mActivity.get();
        if (currentActivity == null) {
            throw new NullPointerException("Current Activity is null");
        } else {
            dialogView = new PurchaseConfirmationDialogView(this, currentActivity);
            return dialogView;
        }
    }

    public com.meldelix.wfframework.economy.Package getPackage() {
        return costPackage;
    }

    @Override
    public void onShow() {
        super.onShow();

        int numberToPurchase;
        int productDisplayNameRes;
        long totalPrice;

        // Only packages with exactly one product are described; for any other product count, the
        // view keeps whatever its layout shows by default. For example, a single product with
        // quantity 3 and a coin cost of 150 passes that product's name resource, the title
        // resource, 3 and 150 to the view.
        if (costPackage.products().size() == 1) {
            Product product = costPackage.products().get(0);

            productDisplayNameRes = InventoryItemType
                    .fromKey(product.productIdentifier())
                    .getDisplayNameResource();
            numberToPurchase = costPackage.products().get(0).quantity();
            totalPrice = costPackage.coinCost();

            dialogView.setProductInformation(productDisplayNameRes,
                    R.string.store_dialog_purchase_confirmation_title,
                    numberToPurchase, totalPrice);
        }
    }

    /**
     * When there is no callback, neither the result nor the tracking event is sent; the callback
     * always runs before tracking.
     */
    final void onDeclined() {
        if (mCallback != null) {
            mCallback.onComplete(false);
            currencyTaxonomyHelper.trackConfirmNotNowClicked(isCoopPurchase, costPackage);
        }
    }

    final void onBuyConfirmed() {
        if (mCallback != null) {
            mCallback.onComplete(true);
            currencyTaxonomyHelper.trackConfirmBuyClicked(isCoopPurchase, costPackage);
        }
    }
}
