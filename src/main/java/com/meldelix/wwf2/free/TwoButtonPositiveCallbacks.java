/*
 * Wraps a purchase dialog navigator, a mini-store flag and purchase flow data in a Boolean result
 * callback. When the dialog reports a result, the captured values and that result go to the static
 * PurchaseDialogNavigator.onCoinPromptResult.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;

/**
 * Callback made by lambdaFactory$: the get-coins prompt reports the user's answer.
 */
public final class TwoButtonPositiveCallbacks implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    private final PurchaseDialogNavigator navigator;
    private final boolean fromMiniStore;
    private final PurchaseFlowNavigator$PurchaseFlowData data;

    private TwoButtonPositiveCallbacks(PurchaseDialogNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        this.navigator = navigator;
        this.fromMiniStore = fromMiniStore;
        this.data = data;
    }

    /**
     * The constructor is private, so this factory is the only way to create one, and each call
     * returns a new object.
     */
    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(PurchaseDialogNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        return new TwoButtonPositiveCallbacks(navigator, fromMiniStore, data);
    }

    @Override
    public void onComplete(Boolean result) {
        // The result is forwarded without inspection.
        PurchaseDialogNavigator.onCoinPromptResult(navigator, fromMiniStore, data, result);
    }
}
