/*
 * Adapts a dialog's Boolean result into a call on PurchaseConfirmationDialogNavigator. The
 * navigator, flow data, mini store flag and activity are captured once at creation, stored
 * unchanged, and forwarded with the result to the static onConfirmationResult each time onComplete
 * runs. Nothing is computed here, so how a confirm or a cancel is handled depends entirely on that
 * navigator method.
 */
package com.meldelix.wwf2.free;

import android.app.Activity;
import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

/**
 * Callback made by lambdaFactory$: the purchase confirmation dialog reports the user's answer.
 */
public final class PurchaseConfirmationCallbacks implements DialogMvpPresenter.DialogResultCallback<Boolean> {
    /**
     * Captured state fixed at construction; the callback keeps a strong reference to the activity
     * for as long as the callback itself is reachable.
     */
    private final PurchaseConfirmationDialogNavigator navigator;
    private final PurchaseFlowNavigator$PurchaseFlowData data;
    private final boolean fromMiniStore;
    private final Activity activity;

    private PurchaseConfirmationCallbacks(PurchaseConfirmationDialogNavigator navigator, PurchaseFlowNavigator$PurchaseFlowData data, boolean fromMiniStore, Activity activity) {
        this.navigator = navigator;
        this.data = data;
        this.fromMiniStore = fromMiniStore;
        this.activity = activity;
    }

    /**
     * Returns a new instance on every call, so each dialog gets its own captured values; no
     * argument is checked for null.
     */
    public static DialogMvpPresenter.DialogResultCallback<Boolean> lambdaFactory$(PurchaseConfirmationDialogNavigator navigator, PurchaseFlowNavigator$PurchaseFlowData data, boolean fromMiniStore, Activity activity) {
        return new PurchaseConfirmationCallbacks(navigator, data, fromMiniStore, activity);
    }

    @Override
    public void onComplete(Boolean result) {
        // The boxed result is passed as is, so a null result reaches the navigator unchanged.
        PurchaseConfirmationDialogNavigator.onConfirmationResult(navigator, data, fromMiniStore, activity, result);
    }
}
