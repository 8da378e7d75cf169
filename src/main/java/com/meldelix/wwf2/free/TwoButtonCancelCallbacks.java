/*
 * Wraps a purchase dialog navigator, a mini-store flag and purchase flow data in a cancel
 * listener. When the dialog is cancelled, all three captured values go unchanged to the static
 * PurchaseDialogNavigator.onMiniStorePromptResult.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;

/**
 * Callback made by lambdaFactory$: cancelling the get-coins prompt.
 */
public final class TwoButtonCancelCallbacks implements DialogInterface.OnCancelListener {
    private final PurchaseDialogNavigator navigator;
    private final boolean fromMiniStore;
    private final PurchaseFlowNavigator$PurchaseFlowData data;

    private TwoButtonCancelCallbacks(PurchaseDialogNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        this.navigator = navigator;
        this.fromMiniStore = fromMiniStore;
        this.data = data;
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and each call
     * returns a new object.
     */
    public static DialogInterface.OnCancelListener lambdaFactory$(PurchaseDialogNavigator navigator, boolean fromMiniStore, PurchaseFlowNavigator$PurchaseFlowData data) {
        return new TwoButtonCancelCallbacks(navigator, fromMiniStore, data);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dialog argument is ignored; only the values captured at creation are passed on.
        PurchaseDialogNavigator.onMiniStorePromptResult(navigator, fromMiniStore, data);
    }
}
