/*
 * Sends package purchase and grant requests to the economy service. For purchasePackage and
 * grantPackage, the JSON payload is serialized with Gson, encrypted by AESEncryptionHelper under a
 * key from getAESKeyWithSha256 of the game type, and posted as the only "data" field.
 * grantDailyDripPackage has no body and only adds the caller's retry policy.
 */
package com.meldelix.words2.economy.data;


import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.AESEncryptionHelper;
import com.meldelix.wfframework.network.utils.RetryPolicy;
import com.meldelix.wfframework.economy.Product;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFEconomyProvider extends WFBaseProvider<WFEconomyService> implements EconomyProvider {

    /**
     * Serializes both the product array and the whole payload before encryption.
     */
    private Gson gson;
    /** Key source for the encrypted purchase data: the game type, as the framework provider uses. */
    private final String aesSecret;

    @Inject
    public WFEconomyProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl, @Named("wf_autovalue_gson") Gson gson, WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
        this.gson = gson;
        // Each request derives the key again from this value; no key is cached.
        this.aesSecret = gameType;
    }

    @Override
    public Class<WFEconomyService> getServiceClass() {
        return WFEconomyService.class;
    }

    @Override
    public Observable<PackagePurchaseResult> purchasePackage(com.meldelix.wfframework.economy.Package pkg) {
        JsonObject hashMap = new JsonObject();
        hashMap.addProperty("package_identifier", pkg.packageIdentifier());
        final JsonArray packageProducts = (JsonArray)gson.toJsonTree(pkg.products(), new TypeToken<List<Product>>(){}.getType());
        hashMap.add("package_products", packageProducts);
        // This yields JSON text such as {"package_identifier":…,"package_products":[…]}, which is
        // then encrypted as UTF-8 bytes.
        String data = gson.toJson(hashMap);

        String dataEnc = null;
        try {
            // If key derivation or encryption throws, the exception is dropped and dataEnc stays
            // null, so the request goes out with a null "data" value.
            dataEnc = AESEncryptionHelper.encrypt(AESEncryptionHelper.getAESKeyWithSha256(aesSecret), data.getBytes("UTF-8"));
        } catch (Exception e) {}

        Map<String, Object> requestJson = new HashMap<>(1);
        requestJson.put("data", dataEnc);

        return service.purchasePackage(requestJson);
    }

    @Override
    public Observable<Response<PackagesGrant>> grantPackage(String packageId, long userId, String throttleId) {
        Map<String, Object> hashMap = new HashMap<>(2);
        hashMap.put("package_id", packageId);
        // The user id is sent as decimal text, for example 42L becomes "42".
        hashMap.put("user_id", Long.toString(userId));
        // throttle_id is added only when it is non-null and non-empty, so the payload has two or
        // three keys.
        if (!TextUtils.isEmpty(throttleId)) {
            hashMap.put("throttle_id", throttleId);
        }
        String data = gson.toJson(hashMap);
        String dataEnc = null;
        try {
            dataEnc = AESEncryptionHelper.encrypt(AESEncryptionHelper.getAESKeyWithSha256(aesSecret), data.getBytes("UTF-8"));
        } catch (Exception e) {}
        Map<String, Object> requestJson = new HashMap<>(1);
        requestJson.put("data", dataEnc);
        return service.grantPackage(requestJson);
    }

    @Override
    public Observable<Response<PackagesGrant>> grantDailyDripPackage(RetryPolicy retryPolicy) {
        // Only this call is retried; there is no payload to rebuild.
        return service.grantDailyDripPackage()
                .retryWhen(retryPolicy);
    }

}
