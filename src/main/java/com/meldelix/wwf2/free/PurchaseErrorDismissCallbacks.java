/*
 * Ends the purchase flow when the error dialog completes by calling
 * PurchaseDialogNavigator.closePurchaseFlow with the captured navigator. It implements the
 * callback type from the olddialogmvp package, not the ui.dialog.mvp one used by the other
 * purchase callbacks.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.store.navigator.PurchaseDialogNavigator;

/**
 * Callback made by lambdaFactory$: closing the purchase error dialog ends the flow.
 */
public final class PurchaseErrorDismissCallbacks implements DialogMvpPresenter.DialogResultCallback<Object> {
    private final PurchaseDialogNavigator navigator;

    private PurchaseErrorDismissCallbacks(PurchaseDialogNavigator navigator) {
        this.navigator = navigator;
    }

    public static DialogMvpPresenter.DialogResultCallback<Object> lambdaFactory$(PurchaseDialogNavigator navigator) {
        return new PurchaseErrorDismissCallbacks(navigator);
    }

    @Override
    public void onComplete(Object result) {
        // The result argument is never read, so any result, null included, closes the flow.
        PurchaseDialogNavigator.closePurchaseFlow(navigator);
    }
}
