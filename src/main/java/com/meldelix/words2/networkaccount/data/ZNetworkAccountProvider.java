package com.meldelix.words2.networkaccount.data;


import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountProvider;
import com.meldelix.wwf3.user.data.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;

import rx.Observable;

/**
 * Network-account API provider; the Retrofit service type comes from getServiceClass and every
 * request goes through enqueueCall.
 */
public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountService> implements NetworkAccountProvider {
    private final String networkAccountRoute;

    @Inject
    ZNetworkAccountProvider(@Named("dapi_base_url") String baseUrl, @Named("network_account_route") String networkAccountRoute, MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
        this.networkAccountRoute = networkAccountRoute;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
        // When SafeDK reports retrofit2 as disabled, the request is never sent and the wrapped
        // callback receives a failure at once.
        enqueueCall(this.service.getBlockedUsers(this.networkAccountRoute), new WFServiceCallback(callback));
    }

    /**
     * The players whose phone numbers or e-mail addresses are among the given ones, as the server
     * matches them.
     */
    public Observable<List<User>> findContactsUsers(List<String> phoneNumbers, List<String> emails) {
        Map<String, List<String>> contacts = new HashMap<>();
        contacts.put("phone_numbers", phoneNumbers);
        contacts.put("emails", emails);
        return this.service.findContactsUsers(this.networkAccountRoute, contacts);
    }

    @Override
    public Class<ZNetworkAccountService> getServiceClass() {
        return ZNetworkAccountService.class;
    }

    // Enqueues through SafeDK, which skips the call while the retrofit2 SDK is disabled; the
    // callback then receives a failure
    public static void enqueueCall(Call call, Callback callback) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            callback.onFailure(call, new IOException("retrofit2 is disabled"));
            return;
        }
        // Only the enqueue call is timed, and the start and stop measures use the same method key.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        startTimeStats.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
