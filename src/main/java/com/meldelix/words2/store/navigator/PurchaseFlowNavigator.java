package com.meldelix.words2.store.navigator;

import android.app.Activity;

import com.meldelix.words2.navigators.BaseNavigator;

/**
 * Runs a purchase: opens the purchase flow for the data's package over the activity.
 */
public abstract class PurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator$PurchaseFlowData> {

    public PurchaseFlowNavigator(Activity activity) {
        super(activity);
    }

    /**
     * The screen that stands behind a running purchase flow; it is told when the flow is over.
     */
    public interface PurchaseFlowInteractor {
        void exitFlow();
    }
}
