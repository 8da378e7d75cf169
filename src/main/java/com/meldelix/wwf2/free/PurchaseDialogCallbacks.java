/*
 * Forwards the coin purchase dialog's PurchaseResult to PurchaseDialogNavigator's static
 * onPurchaseResult, together with the navigator, the mini store flag and the flow data captured
 * when the callback was made. The class holds no logic of its own; any branching on the result
 * happens in the navigator.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

/**
 * Callback made by lambdaFactory$: the coin purchase dialog reports its result.
 */
public final class PurchaseDialogCallbacks implements DialogMvpPresenter.DialogResultCallback<PurchaseResult> {
    private final PurchaseDialogNavigator navigator;
    private final boolean fromMiniStore;
    private final PurchaseFlowNavigator$PurchaseFlowData data;

    private PurchaseDialogCallbacks(PurchaseDialogNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        this.navigator = navigator;
        this.fromMiniStore = fromMiniStore;
        this.data = data;
    }

    /**
     * Builds a fresh callback per call and stores its arguments without checks.
     */
    public static DialogMvpPresenter.DialogResultCallback<PurchaseResult> lambdaFactory$(PurchaseDialogNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        return new PurchaseDialogCallbacks(navigator, fromMiniStore, data);
    }

    @Override
    public void onComplete(PurchaseResult result) {
        // The result, null included, is passed through untouched as the last argument.
        PurchaseDialogNavigator.onPurchaseResult(navigator, fromMiniStore, data, result);
    }
}
