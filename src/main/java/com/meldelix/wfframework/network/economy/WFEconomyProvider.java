/*
 * Implements EconomyProvider on top of the economy Retrofit service. Fetching and purchasing pass
 * straight through. grantPackage serialises the package id, the user id and an optional throttle
 * id to JSON, encrypts that string with a helper keyed from the game type, and posts it as a
 * single "data" field. The daily drip grant attaches the caller's RetryPolicy through retryWhen.
 * Nothing here subscribes; callers subscribe to the returned Observables.
 */
package com.meldelix.wfframework.network.economy;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Provider for Economy services
 */
@Singleton
public class WFEconomyProvider extends WFBaseProvider<WFEconomyService> implements EconomyProvider {

    @Inject
    public WFEconomyProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFEconomyService> getServiceClass() {
        return WFEconomyService.class;
    }

    @Override
    public Observable<List<PackageEntity>> fetchPackagesObservable() {
        return mService.fetchPackagesObservable();
    }

    @Override
    public Observable<PackagePurchaseResult> purchasePackage(@NonNull String packageIdentifier) {
        return mService.purchasePackage(packageIdentifier);
    }

    @Override
    public Observable<Response<PackagesGrant>> grantPackage(@NonNull String packageId, long userId, @Nullable String signature) {

        // The map holds only Strings, so the user id goes as decimal text, for example 42 becomes
        // "42".
        Map<String, String> data = new HashMap<>(2);
        data.put("package_id", packageId);
        data.put("user_id", Long.toString(userId));
        // TextUtils.isEmpty treats null and "" alike, so throttle_id is left out in both cases.
        if (!TextUtils.isEmpty(signature)) {
            data.put("throttle_id", signature);
        }

        // For example, {"package_id":"p1","user_id":"42"}; key order follows the HashMap and is
        // not fixed.
        String dataString = new Gson().toJson(data);
        String encrypted = null;
        try {
            // The plaintext is the UTF-8 bytes of the JSON, and the key comes from the helper
            // given mGameType.
            encrypted = AESEncryptionHelper.encrypt(AESEncryptionHelper.getAESKeyWithSha256(mGameType), dataString.getBytes("UTF-8"));
        } catch (Exception e) {
            // On failure the error is only logged, encrypted stays null, and the request still
            // goes out with that null under "data".
            Crashlytics.logException(e);
        }

        Map<String, Object> postData = new HashMap<>(1);
        postData.put("data",encrypted);
        return mService.grantPackage(postData);
    }

    @Override
    public Observable<Response<PackagesGrant>> grantDailyDripPackage(RetryPolicy retryPolicy) {
        // RxJava's retryWhen resubscribes to the service Observable each time the policy's stream
        // emits. It stops when that stream completes or errors.
        return mService.grantDailyDripPackage().retryWhen(retryPolicy);
    }
}
