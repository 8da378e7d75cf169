// Stand-in for Google Play Billing Library 1.x (the registry serves only 4.0 and later, whose API differs):
// the purchase-flow callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
