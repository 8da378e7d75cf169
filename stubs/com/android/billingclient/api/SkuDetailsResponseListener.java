// Stand-in for Google Play Billing Library 1.x (the registry serves only 4.0 and later, whose API differs):
// the product-details callback.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
