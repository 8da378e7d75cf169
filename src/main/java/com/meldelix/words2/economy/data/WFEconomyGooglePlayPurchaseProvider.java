/*
 * Sends the two server requests that follow a Google Play purchase. verifyPurchase copies fields
 * from a billing Purchase into an "mtx_transaction" map and posts it with the caller's retry
 * policy. validatePurchaseRisk posts a Base64-encoded JSON summary of a package together with
 * device and user ids. Both calls go through the inherited service field. Purchase fields are read
 * only through the static safedkGet* accessors, which return an empty value or 0 without touching
 * the Purchase when DexBridge reports the billing library disabled.
 */
package com.meldelix.words2.economy.data;


import com.meldelix.wfframework.economy.PackagePurchaseResult;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.RetryPolicy;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.wfframework.economy.Product;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;

@Singleton
public class WFEconomyGooglePlayPurchaseProvider extends WFBaseProvider<WFEconomyGooglePlayPurchaseService> implements EconomyGooglePlayPurchaseProvider {

    /**
     * Used only by validatePurchaseRisk, to turn the package's product list into a JSON array.
     */
    private Gson gson;

    @Inject
    public WFEconomyGooglePlayPurchaseProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType,
                                               @Named("base_url") String baseUrl, @Named("wf_autovalue_gson") Gson gson, WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
        this.gson = gson;
    }

    @Override
    public Class<WFEconomyGooglePlayPurchaseService> getServiceClass() {
        // Names the interface that declares the verifyPurchase and validatePurchaseRisk calls made
        // on service.
        return WFEconomyGooglePlayPurchaseService.class;
    }


    /**
     * The transaction identifier is the order id when it is non-empty, otherwise
     * EconomyUtils.computeHash of the purchase token. That same value fills both
     * "transaction_identifier" and "transaction_receipt". Quantity is always 1. The Purchase's
     * original JSON and the caller's purchaseReceipt are sent as the signed data and the
     * signature, and the body is nested under "mtx_transaction".
     */
    @Override
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String purchaseReceipt, RetryPolicy retryPolicy) {
        try {
            Map<String, Object> mtxTransaction = new HashMap<>();
            mtxTransaction.put("product_identifier", safedkGetSku(purchase));
            mtxTransaction.put("quantity", 1);
            final String orderId = safedkGetOrderId(purchase);
            // For example, a purchase with an empty order id and token "t" sends computeHash("t")
            // in both identifier fields.
            String transactionIdentifier = TextUtils.isEmpty(orderId) ?
                    EconomyUtils.computeHash(safedkGetPurchaseToken(purchase)) :
                    orderId;
            mtxTransaction.put("transaction_identifier", transactionIdentifier);
            mtxTransaction.put("transaction_receipt", transactionIdentifier);
            // The purchase time in epoch milliseconds becomes an ISO-8601 string. If the billing
            // library is disabled the time is 0, so the date of epoch millisecond 0 is sent.
            mtxTransaction.put("transaction_date", DateUtils.dateToISO8601(DateUtils.dateFromLong(safedkGetPurchaseTime(purchase))));
            mtxTransaction.put("inapp_signed_data", safedkGetOriginalJson(purchase));
            mtxTransaction.put("inapp_signature", purchaseReceipt);

            Map<String, Object> data = new HashMap<>();
            data.put("mtx_transaction", mtxTransaction);

            // The map is built once. Only the service call is re-subscribed, whenever the retry
            // policy lets an error through as a retry.
            return service.verifyPurchase(data)
                    .retryWhen(retryPolicy);

        } catch (Exception e) {
            // Any exception thrown while reading the Purchase or formatting the date reaches the
            // subscriber as an error instead of being thrown to the caller.
            return Observable.error(e);
        }
    }

    /**
     * The JSON has a "transaction" object holding sn_id (the device id), uid, amount_usd and
     * pkg_id, plus the package identifier and its products. It is encoded as UTF-8, then Base64,
     * and sent as the single "msg" field.
     */
    @Override
    public Observable<ResponseBody> validatePurchaseRisk(com.meldelix.wfframework.economy.Package pkg, String deviceId, String user_id, String ipAddr) {
        try {
            JsonObject transactionObj = new JsonObject();
            transactionObj.addProperty("sn_id", deviceId);
            transactionObj.addProperty("uid", user_id);
            // The USD cost goes out as its String.valueOf text, not as a JSON number.
            transactionObj.addProperty("amount_usd", String.valueOf(pkg.USDCost()));
            transactionObj.addProperty("pkg_id", pkg.mtxIdentifier());

            JsonObject rootObj = new JsonObject();
            rootObj.add("transaction", transactionObj);
            rootObj.addProperty("package_identifier", pkg.packageIdentifier());
            // The TypeToken gives Gson the generic element type, so each Product is serialized
            // with this Gson's adapters. A serialized List becomes a JSON array.
            final JsonArray packageProducts = (JsonArray)gson.toJsonTree(pkg.products(), new TypeToken<List<Product>>(){}.getType());
            rootObj.add("package_products", packageProducts);

            String data = rootObj.toString();

            // Java guarantees UTF-8 support, so the catch below only satisfies the checked
            // exception.
            String msg = Base64.encodeBytes(data.getBytes("UTF-8"));
            Map<String, Object> requestJson = new HashMap<>();
            requestJson.put("msg", msg);

            return service.validatePurchaseRisk(requestJson);
        } catch (UnsupportedEncodingException e) {
            return Observable.error(e);
        }
    }

    // SafeDK-instrumented accessors: return an empty value when the billing SDK is disabled
    public static String safedkGetOrderId(Purchase purchase) {
        // Every call is logged before the enabled check, so disabled calls are logged too.
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/Purchase;->getOrderId()Ljava/lang/String;");
        // When disabled, the Purchase is never touched. An empty order id then makes
        // verifyPurchase fall back to hashing the token.
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        // Start and stop share the same method signature string, which brackets only the real
        // getOrderId call.
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/Purchase;->getOrderId()Ljava/lang/String;");
        String orderId = purchase.getOrderId();
        stats.stopMeasure("Lcom/android/billingclient/api/Purchase;->getOrderId()Ljava/lang/String;");
        return orderId;
    }

    /**
     * The result is sent as "inapp_signed_data" in verifyPurchase.
     */
    public static String safedkGetOriginalJson(Purchase purchase) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/Purchase;->getOriginalJson()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/Purchase;->getOriginalJson()Ljava/lang/String;");
        String originalJson = purchase.getOriginalJson();
        stats.stopMeasure("Lcom/android/billingclient/api/Purchase;->getOriginalJson()Ljava/lang/String;");
        return originalJson;
    }

    public static long safedkGetPurchaseTime(Purchase purchase) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/Purchase;->getPurchaseTime()J");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            // Unlike the String accessors, this returns a literal 0 when disabled.
            return 0L;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/Purchase;->getPurchaseTime()J");
        long purchaseTime = purchase.getPurchaseTime();
        stats.stopMeasure("Lcom/android/billingclient/api/Purchase;->getPurchaseTime()J");
        return purchaseTime;
    }

    /**
     * Read only when the order id is empty, as the input to the hash fallback.
     */
    public static String safedkGetPurchaseToken(Purchase purchase) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/Purchase;->getPurchaseToken()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/Purchase;->getPurchaseToken()Ljava/lang/String;");
        String purchaseToken = purchase.getPurchaseToken();
        stats.stopMeasure("Lcom/android/billingclient/api/Purchase;->getPurchaseToken()Ljava/lang/String;");
        return purchaseToken;
    }

    /**
     * The SKU becomes "product_identifier" in verifyPurchase's transaction map.
     */
    public static String safedkGetSku(Purchase purchase) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/Purchase;->getSku()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.android.billingclient",
                "Lcom/android/billingclient/api/Purchase;->getSku()Ljava/lang/String;");
        // Measured the same way as the other accessors, keyed by getSku's signature.
        String sku = purchase.getSku();
        stats.stopMeasure("Lcom/android/billingclient/api/Purchase;->getSku()Ljava/lang/String;");
        return sku;
    }
}
