/*
 * Turns stats lookups into requests on the W2BuzzStatsService interface named by getServiceClass.
 * Single-user and rivalry calls wrap the caller's callback in WFServiceCallback, and the
 * multi-user call wraps it in ZServiceCallback. All three hand it to the static enqueueCall. The
 * Observable method returns the service's observable without going through enqueueCall, so the SDK
 * check there does not apply to it.
 */
package com.meldelix.words2.userstats.data;

import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wfframework.serialization.SerializerConstants;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.data.ZServiceCallback;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;

/**
 * Fetches stats from the API. The single-user and rivalry calls always request every field in
 * SerializerConstants.statNames.
 */
public class W2BuzzStatsProvider extends MeldelixApiBaseProvider<W2BuzzStatsService> implements BuzzStatsProvider {

    /**
     * Package-private, so only code in this package can construct it directly; base URL and
     * converter are passed to MeldelixApiBaseProvider.
     */
    @Inject
    W2BuzzStatsProvider(@Named("dapi_base_url") String baseUrl,
                        MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
    }

    @Override
    public Class<W2BuzzStatsService> getServiceClass() {
        return W2BuzzStatsService.class;
    }

    /**
     * Comma-joins statNames with no trailing separator, e.g. {"a","b","c"} gives "a,b,c". It is
     * rebuilt on every call.
     */
    private static String joinSerializerConstants() {
        StringBuilder constants = new StringBuilder();
        // An empty statNames array yields an empty string.
        for (int i = 0; i < SerializerConstants.statNames.length; i++) {
            constants.append(SerializerConstants.statNames[i]);
            if (i < SerializerConstants.statNames.length - 1) {
                constants.append(",");
            }
        }
        return constants.toString();
    }

    @Override
    public void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        // userId is sent as given; no lookup of the current user happens here, unlike
        // BuzzStatsRepository.getBigDataRivalStats.
        enqueueCall(service.fetchBigDataUserStats(userId, joinSerializerConstants()),
                new WFServiceCallback<>(callback));
    }


    @Override
    public void fetchBigDataRivalStats(long userId, long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        enqueueCall(service.fetchBigDataRivalryStats(userId, rivalId, joinSerializerConstants()),
                new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataUserStats(List<Long> userIds, List<String> paramsList, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        // User ids and stat names are comma-joined in list order, so ids [12, 34] and names [wins,
        // losses] become "12,34" and "wins,losses"; the fixed third argument is passed unchanged.
        enqueueCall(service.fetchBigDataStatsForUsers(TextUtils.join(",", userIds),
                TextUtils.join(",", paramsList), "GET buzz/p13n/v1.1 Stats"), new ZServiceCallback<>(callback));
    }

    @Override
    public Observable<HashMap<Long, UserStats>> fetchBigDataUserStatsObservable(List<Long> userIds, List<String> paramsList) {
        // Joins the lists the same way as the callback overload but drops the fixed third argument
        // and does not enqueue, so sending depends on subscription to the returned Observable.
        return service.fetchBigDataStatsForUsersObservable(TextUtils.join(",", userIds),
                TextUtils.join(",", paramsList));
    }

    // Enqueues through the SafeDK network bridge; nothing is sent while the SDK is disabled
    public static void enqueueCall(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return;
        }
        // startMeasure and stopMeasure bracket only the call into the bridge.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
