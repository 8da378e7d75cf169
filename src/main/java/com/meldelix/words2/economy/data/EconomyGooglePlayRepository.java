/*
 * Singleton facade over two providers for Google Play billing; most methods forward to one of them
 * unchanged. Its own logic is package validation. It selects in-app packages that are not yet
 * validated and asks the billing provider for SkuDetails on their identifiers. It then writes
 * price, currency and the validated flag back onto the Package objects in place. The static
 * measured getters wrap each SkuDetails read in SafeDK start-time measurement.
 */
package com.meldelix.words2.economy.data;


import com.meldelix.wfframework.economy.PackagePurchaseResult;
import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.network.utils.RetryOnce;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.economy.Package;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;

@Singleton
public class EconomyGooglePlayRepository {
    private final EconomyGooglePlayProvider googlePlayProvider;
    private final EconomyGooglePlayPurchaseProvider purchaseProvider;

    /**
     * Receives the concrete WF implementations and keeps them only through their interfaces.
     */
    @Inject
    EconomyGooglePlayRepository(WFEconomyGooglePlayProvider googlePlayProvider, WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
        this.googlePlayProvider = googlePlayProvider;
        this.purchaseProvider = purchaseProvider;
    }

    /**
     * A new RetryOnce is built for each call, so separate verifications never share one retry
     * object.
     */
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String reason) {
        return this.purchaseProvider.verifyPurchase(purchase, reason, new RetryOnce());
    }

    public Observable<Boolean> isBillingSupported() {
        return this.googlePlayProvider.isBillingSupported();
    }

    public Observable<Purchase.PurchasesResult> getPurchasesResult() {
        return this.googlePlayProvider.getPurchasesResult();
    }

    public Observable<PurchasesResponse> getPurchaseFlowObservable(Context context) {
        return this.googlePlayProvider.getPurchaseFlowObservable(context);
    }

    public Observable<Integer> startPurchase(String packageId) {
        return this.googlePlayProvider.startPurchase(packageId);
    }

    public Observable<Integer> consume(String token) {
        return this.googlePlayProvider.consume(token);
    }

    /**
     * Emits a single Boolean. It is true when nothing needed validation or when SkuDetails came
     * back, and false when the provider returned a null or empty list. With packages A (IAP,
     * unvalidated), B (IAP, validated) and C (not IAP), only A's identifier is sent.
     */
    public Observable<Boolean> validatePackages(final List<Package> packages){
        return Observable.from(packages)
                .filter(EconomyGooglePlayRepository::needsValidation)
                .map((pkg) -> pkg.packageIdentifier())
                .toList()
                .flatMap(identifiers->validateRemotely(packages,identifiers));
    }

    private static Boolean needsValidation(Package pkg) {
        return pkg.isIAP() && !pkg.validated();
    }

    /**
     * An empty identifier list emits true at once without calling the provider. The full package
     * list is passed on, not just the filtered packages.
     */
    private Observable validateRemotely(final List<Package> packages, final List<String> identifiers) {
        if (identifiers.isEmpty())
            return Observable.just(true);

        return googlePlayProvider
                .validatePackages(identifiers.toArray(new String[identifiers.size()]))
                .map(skuDetails-> applySkuDetails(packages, skuDetails));
    }

    /**
     * Each returned SKU is compared with the mtxIdentifier of every package, so all packages
     * sharing that value are updated. Packages with no matching SKU keep their old state. The
     * result is true whenever the list is non-empty, even if nothing matched.
     */
    private static Boolean applySkuDetails(List<Package> packages, List<SkuDetails> skuDetails) {
        if (ListUtils.isEmpty(skuDetails))
            return false;

        for(SkuDetails details : skuDetails) {
            for(Package pkg : packages) {
                if (measuredGetSku(details).equals(pkg.mtxIdentifier())) {
                    pkg.setLocalizedCost(measuredGetPrice(details));
                    // Prices arrive in micros, millionths of the currency unit, so 1990000 becomes
                    // 1.99.
                    pkg.setPriceAmount((double)measuredGetPriceAmountMicros(details) / 1000000.0d);
                    pkg.setCurrencyCode(measuredGetPriceCurrencyCode(details));
                    pkg.setValidated(true);
                }
            }
        }
        return true;
    }

    /**
     * Unlike verifyPurchase, no retry object is supplied here.
     */
    public Observable<ResponseBody> validatePurchaseRisk(Package pack, String sku, String orderID, String txnID){
        return purchaseProvider.validatePurchaseRisk(pack,sku,orderID,txnID);
    }

    // The SkuDetails getters below are measured and yield empty values while the billing SDK is disabled.
    public static long measuredGetPriceAmountMicros(SkuDetails details) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetails;->getPriceAmountMicros()J");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return 0L;
        }
        // Timing starts only after the enabled check, so the disabled path records nothing.
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/SkuDetails;->getPriceAmountMicros()J");
        long priceAmountMicros = details.getPriceAmountMicros();
        stats.stopMeasure("Lcom/android/billingclient/api/SkuDetails;->getPriceAmountMicros()J");
        return priceAmountMicros;
    }

    public static String measuredGetPriceCurrencyCode(SkuDetails details) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetails;->getPriceCurrencyCode()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/SkuDetails;->getPriceCurrencyCode()Ljava/lang/String;");
        String priceCurrencyCode = details.getPriceCurrencyCode();
        stats.stopMeasure("Lcom/android/billingclient/api/SkuDetails;->getPriceCurrencyCode()Ljava/lang/String;");
        return priceCurrencyCode;
    }

    public static String measuredGetPrice(SkuDetails details) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetails;->getPrice()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/SkuDetails;->getPrice()Ljava/lang/String;");
        String price = details.getPrice();
        stats.stopMeasure("Lcom/android/billingclient/api/SkuDetails;->getPrice()Ljava/lang/String;");
        return price;
    }

    public static String measuredGetSku(SkuDetails details) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetails;->getSku()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/SkuDetails;->getSku()Ljava/lang/String;");
        String sku = details.getSku();
        stats.stopMeasure("Lcom/android/billingclient/api/SkuDetails;->getSku()Ljava/lang/String;");
        return sku;
    }
}
