package com.meldelix.words2.managers;

import android.content.Context;

import com.meldelix.words2.economyold.Words2MecoItem;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the old store's legacy billing: prices and purchases come from the legacy billing
 * helper, which in this build has no service and never starts (see Words2EconomyHelper), so no
 * price loads and no purchase is made.
 */
@Singleton
public class Words2StoreManager {

    @Inject
    public Words2StoreManager() {
    }

    /**
     * The item's price as the billing service lists it, or null when the prices failed to load,
     * which is always the case without a billing service.
     */
    public String getPriceText(Context context, Words2MecoItem item) {
        return null;
    }

    /**
     * Shows the error dialog of a purchase that failed while the screen was away. With no billing
     * service no purchase is ever started, so none has failed.
     */
    public void checkShouldShowErrorDialogOnResume() {
    }
}
