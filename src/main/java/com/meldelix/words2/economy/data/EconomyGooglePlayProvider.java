/*
 * Contract for Google Play billing operations as RxJava Observables: checking support, reading
 * purchases, the purchase flow, starting a purchase by SKU, consuming by purchase token, and
 * fetching SkuDetails for package ids.
 */
package com.meldelix.words2.economy.data;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import rx.Observable;

public interface EconomyGooglePlayProvider {
    Observable<Boolean> isBillingSupported();

    Observable<Purchase.PurchasesResult> getPurchasesResult();

    Observable<PurchasesResponse> getPurchaseFlowObservable(Context context);

    Observable<Integer> startPurchase(String sku);

    Observable<Integer> consume(String purchaseToken);

    Observable<List<SkuDetails>> validatePackages(String... packageIds);
}
