package com.meldelix.wfframework.network.economy.googleplay;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * The server side of a Play purchase: verifying a purchase and checking its risk before it starts.
 */
public interface EconomyGooglePlayPurchaseProvider {
    Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String signature, RetryPolicy retryPolicy);

    Observable<ResponseBody> validatePurchaseRisk(String packageId, String totalPriceUsd, String snId, String uid, String afiliId);
}
