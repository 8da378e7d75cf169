/*
 * Implements AuthProvider by calling one WFAuthService endpoint per method on mService, the
 * service WFBaseProvider builds from the injected client, base URL and converter. Every call is
 * enqueued, so it runs asynchronously, and its answer reaches the caller's callback through
 * WFServiceCallback. getFBToken puts its own callback in between to pull the token string out of
 * the JSON answer.
 */
package com.meldelix.wfframework.network.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.auth.data.WFAuthService;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * AuthProvider over the Words auth endpoints (WFAuthService); the app id goes out as the coerced
 * game id.
 */
@Singleton
public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements AuthProvider {

    /**
     * The named values come from the dependency injection graph and are handed unchanged to
     * WFBaseProvider.
     */
    @Inject
    public WFAuthProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFAuthService> getServiceClass() {
        return WFAuthService.class;
    }

    @Override
    public void getZLiveSSOToken(int appId, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
        // The second endpoint argument is always sent as null.
        mService.getZLiveSSOToken(appId, null).enqueue(new WFServiceCallback<ZLiveSSO.UserAccountDataObject>(callback));
    }

    @Override
    public void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
        mService.getRecentFromUdid(deviceId).enqueue(new WFServiceCallback<RecentFromDeviceId>(callback));
    }

    @Override
    public void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback) {
        // The language is always sent as "en", whatever the email.
        mService.sendResetPasswordEmail(email, "en").enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void getGWFToken(int appId, IRemoteServiceCallback<JSONObject> callback) {
        // Like getZLiveSSOToken, this sends null as the second argument, and it returns the raw
        // JSON answer.
        mService.getGWFToken(appId, null).enqueue(new WFServiceCallback<JSONObject>(callback));
    }

    /**
     * The Facebook token, read from the answer's {"token": {"token": "..."}}.
     */
    @Override
    public void getFBToken(final IRemoteServiceCallback<String> callback) {
        mService.getFBToken("1", null).enqueue(new WFServiceCallback<JsonObject>(new IRemoteServiceCallback<JsonObject>() {
            @Override
            public void onComplete(int commandID, JsonObject result) {
                // A null answer, or a token key that is not an object, ends in the error path.
                // {"token":{"token":"abc"}} gives "abc", while {"token":"abc"} gives Unrecognized.
                JsonElement outer = result == null ? null : result.get("token");
                JsonElement token = outer != null && outer.isJsonObject() ? outer.getAsJsonObject().get("token") : null;
                if (token != null) {
                    callback.onComplete(commandID, token.getAsString());
                } else {
                    callback.onError(commandID, RemoteServiceErrorCode.Unrecognized, null);
                }
            }

            @Override
            public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
                // Server and network errors pass through with their code and message.
                callback.onError(commandID, errorCode, errorMessage);
            }

            // Left empty, so the caller's callback never gets onPostExecute from this request.
            @Override
            public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, JsonObject result) {
            }
        }));
    }
}
