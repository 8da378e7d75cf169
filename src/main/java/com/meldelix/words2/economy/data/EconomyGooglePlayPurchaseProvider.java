package com.meldelix.words2.economy.data;

import com.android.billingclient.api.Purchase;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.words2.common.network.utils.RetryPolicy;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Server calls for Google Play purchases: checking a purchase and its risk before it is granted.
 */
public interface EconomyGooglePlayPurchaseProvider {
    Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String purchaseReceipt, RetryPolicy retryPolicy);

    Observable<ResponseBody> validatePurchaseRisk(Package pkg, String deviceId, String userId, String ipAddr);
}
