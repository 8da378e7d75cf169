/*
 * Sends the auth network requests by turning each provider method into a retrofit2 Call on the
 * inherited service and handing it to enqueueCall with a callback adapter. Most methods pass the
 * caller's IRemoteServiceCallback straight through a WFServiceCallback. getFBToken instead wraps
 * its own RemoteServiceCallback, which pulls a nested token string out of the JSON reply before
 * reporting. enqueueCall is where every request is dispatched: it either enqueues the call through
 * the network bridge or fails it at once when retrofit2 is disabled.
 */
package com.meldelix.words2.auth.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements com.meldelix.wwf3.auth.data.AuthProvider {
    @Inject
    public WFAuthProvider(@Named("wf_okhttp_client") OkHttpClient client,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseURL,
                          WFServiceConverterFactory converterFactory) {
        // Construction is left entirely to WFBaseProvider, which receives the injected client,
        // game type, base URL and converter factory.
        super(client, gameType, baseURL, converterFactory);
    }

    @Override
    public Class<WFAuthService> getServiceClass() {
        // Matches the type parameter given to WFBaseProvider.
        return WFAuthService.class;
    }

    /**
     * @param zid    The ZID of the user we need the SSO token of, or -1 to send no ZID.
     * @param appKey The appkey of the game
     */
    @Override
    public void getZLiveSSOToken(int zid, String appKey,
                                 IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        // Only -1 maps to null; any other value, including 0 or other negatives, is boxed and sent
        // unchanged.
        Integer idToSend = zid == -1 ? null : zid;
        Call<ZLiveSSO.UserAccountDataObject> call = service.getZLiveSSOToken(idToSend, appKey);
        enqueueCall(call, new WFServiceCallback<>(callback));
    }

    @Override
    public void getGWFToken(int zid, String appKey, IRemoteServiceCallback<JSONObject> callback) {
        // Same -1 to null mapping as getZLiveSSOToken.
        Integer idToSend = zid == -1 ? null : zid;
        Call<JSONObject> call = service.getGWFToken(idToSend, appKey);
        enqueueCall(call, new WFServiceCallback<>(callback));
    }

    @Override
    public void getRecentFromDeviceId(String udid, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        Call<RecentFromDeviceId> call = service.getRecentFromUdid(udid);
        enqueueCall(call, new WFServiceCallback<>(callback));
    }

    @Override
    public void getFBToken(String fbToken, final IRemoteServiceCallback<String> callback) {
        // The first argument is the fixed string "1". The reply comes back as a raw JsonObject and
        // is unpacked below instead of being handed to the caller.
        Call<JsonObject> call = service.getFBToken("1", fbToken);
        enqueueCall(call, new WFServiceCallback<>(new RemoteServiceCallback<JsonObject>() {
            @Override
            public void onComplete(int requestId, JsonObject result) {
                // A reply shaped like {"token": {"token": "abc"}} reaches the caller as onComplete
                // with "abc". A null result, or a missing inner "token", gives DATA_ERROR with a
                // null message.
                if (result != null) {
                    JsonElement token = result.get("token");
                    if (token != null) {
                        // Gson's getAsJsonObject requires the outer "token" value to be a JSON
                        // object and throws IllegalStateException otherwise.
                        JsonObject tokenObject = token.getAsJsonObject();
                        JsonElement tokenString = tokenObject.get("token");
                        if (tokenString != null) {
                            callback.onComplete(requestId, tokenString.getAsString());
                        } else {
                            // Rejects with no error message.
                            callback.onError(requestId, RemoteServiceErrorCode.DATA_ERROR, null);
                        }
                    }
                } else {
                    callback.onError(requestId, RemoteServiceErrorCode.DATA_ERROR, null);
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
                // Transport and server errors are forwarded with their original code and message.
                callback.onError(requestId, errorCode, errorMessage);
            }
        }));
    }

    @Override
    public void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback) {
        // The second argument is the fixed literal "en", whatever locale the device uses.
        Call<Void> call = service.sendResetPasswordEmail(email, "en");
        enqueueCall(call, new WFServiceCallback<>(callback));
    }

    /**
     * Enqueues the call through SafeDK's network bridge, measuring its start time; when the
     * retrofit2 SDK is disabled it fails the callback instead.
     */
    public static void enqueueCall(Call call, Callback callback) {
        // Logs the bridged method signature on every call, before the enabled check.
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        // When disabled, the call is never enqueued, and the callback receives a failure straight
        // away.
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            callback.onFailure(call, new IOException("retrofit2 is disabled"));
            return;
        }
        // The measurement wraps only the bridged enqueue call. The same signature string keys both
        // startMeasure and stopMeasure.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        instance.stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
