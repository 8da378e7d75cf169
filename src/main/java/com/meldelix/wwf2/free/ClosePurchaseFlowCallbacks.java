/*
 * Wraps a purchase confirmation navigator in a Runnable, so code that accepts a task to run later
 * can close that navigator's purchase flow.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator;

/**
 * Callback made by lambdaFactory$: closes the purchase flow background later.
 */
public final class ClosePurchaseFlowCallbacks implements Runnable {
    private final PurchaseConfirmationDialogNavigator navigator;

    private ClosePurchaseFlowCallbacks(PurchaseConfirmationDialogNavigator navigator) {
        this.navigator = navigator;
    }

    public static Runnable lambdaFactory$(PurchaseConfirmationDialogNavigator navigator) {
        return new ClosePurchaseFlowCallbacks(navigator);
    }

    @Override
    public void run() {
        // Passes the navigator captured at creation, so each run() acts on that same navigator.
        PurchaseConfirmationDialogNavigator.closePurchaseFlow(navigator);
    }
}
