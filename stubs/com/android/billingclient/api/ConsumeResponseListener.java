// Stand-in for Google Play Billing Library 1.x (the registry serves only 4.0 and later, whose API differs):
// the consume callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
