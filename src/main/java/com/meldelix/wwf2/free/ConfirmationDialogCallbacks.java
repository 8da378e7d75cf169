/*
 * Captures a purchase-flow navigator, a mini-store flag and the flow's data. When a dialog reports
 * its result, it hands all three to IAPPurchaseFlowNavigator.onPurchaseFlowDismissed, so closing
 * the dialog ends the flow with the values fixed at creation.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;

/**
 * Callback made by lambdaFactory$: closing the purchase error dialog ends the flow.
 */
public final class ConfirmationDialogCallbacks implements DialogMvpPresenter.DialogResultCallback<Object> {
    private final IAPPurchaseFlowNavigator navigator;
    private final boolean fromMiniStore;
    private final PurchaseFlowNavigator$PurchaseFlowData data;

    private ConfirmationDialogCallbacks(IAPPurchaseFlowNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        this.navigator = navigator;
        this.fromMiniStore = fromMiniStore;
        this.data = data;
    }

    public static DialogMvpPresenter.DialogResultCallback<Object> lambdaFactory$(IAPPurchaseFlowNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        return new ConfirmationDialogCallbacks(navigator, fromMiniStore, data);
    }

    @Override
    public void onComplete(Object result) {
        // The dialog's result is not read, so every outcome, including null, leads to the same
        // dismissal call.
        IAPPurchaseFlowNavigator.onPurchaseFlowDismissed(navigator, fromMiniStore, data);
    }
}
