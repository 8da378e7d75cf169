/*
 * Binds a purchase flow navigator, its flow data and the mini-store flag into a dialog result
 * callback. When the dialog completes, onComplete forwards those three values plus the
 * PurchaseResult to IAPPurchaseFlowNavigator.onPurchaseFlowResult.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.navigator.IAPPurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

/**
 * Callback made by lambdaFactory$: the purchase flow dialog reports its result to the navigator.
 */
public final class IAPPurchaseCallbacks implements DialogMvpPresenter.DialogResultCallback<PurchaseResult> {
    private final IAPPurchaseFlowNavigator navigator;
    private final PurchaseFlowNavigator$PurchaseFlowData data;
    private final boolean fromMiniStore;

    /**
     * Private so instances come only from lambdaFactory$, which makes a new one per call;
     * callbacks share nothing.
     */
    private IAPPurchaseCallbacks(IAPPurchaseFlowNavigator navigator, PurchaseFlowNavigator$PurchaseFlowData data, boolean fromMiniStore) {
        this.navigator = navigator;
        this.data = data;
        this.fromMiniStore = fromMiniStore;
    }

    public static DialogMvpPresenter.DialogResultCallback<PurchaseResult> lambdaFactory$(IAPPurchaseFlowNavigator navigator, PurchaseFlowNavigator$PurchaseFlowData data, boolean fromMiniStore) {
        return new IAPPurchaseCallbacks(navigator, data, fromMiniStore);
    }

    @Override
    public void onComplete(PurchaseResult result) {
        // Static call with the captured navigator as its first argument; the result is passed
        // through as given.
        IAPPurchaseFlowNavigator.onPurchaseFlowResult(navigator, data, fromMiniStore, result);
    }
}
