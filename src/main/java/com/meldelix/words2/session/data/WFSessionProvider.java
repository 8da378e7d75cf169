/*
 * Issues session-creation requests through the WFSessionService from WFBaseProvider and routes
 * each Call through safedkCallEnqueue. Password and Facebook logins both build a LoginRequest and
 * share enqueueLogin with a WFSessionProvider$1 callback. SSO login instead sends a token header
 * plus a parameter map from buildLoginParams and uses WFSessionProvider$2. Results arrive
 * asynchronously through the supplied IRemoteServiceCallback, and when retrofit2 is disabled in
 * SafeDK no request is enqueued.
 */
package com.meldelix.words2.session.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.LoginRequest;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;

@Singleton
public class WFSessionProvider extends WFBaseProvider<WFSessionService> implements SessionProvider {

    /**
     * Supplies the software name and code used both in the SSO parameter map and in its hash.
     */
    private final ConfigManager configManager;

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient httpClient, @Named("game_type") String gameType,
                                  @Named("base_url") String baseURL, WFServiceConverterFactory serviceConverterFactory,
                                  ConfigManager configManager) {
        super(httpClient, gameType, baseURL, serviceConverterFactory);
        this.configManager = configManager;
    }

    @Override
    public Class<WFSessionService> getServiceClass() { return WFSessionService.class; }

    private void enqueueLogin(LoginRequest loginRequest, IRemoteServiceCallback<User> callback) {
        // The request is handed to the callback as well, so its password can be read when the
        // login succeeds.
        safedkCallEnqueue(this.service.loginUser(loginRequest), new WFSessionProvider$1(this, callback, loginRequest));
    }

    @Override
    public void loginFacebookUser(String fbToken, final IRemoteServiceCallback<User> callback) {
        enqueueLogin(new LoginRequest(fbToken), callback);
    }

    @Override
    public void loginUser(String ftueLinkedUserName, String password, final IRemoteServiceCallback<User> callback) {
        enqueueLogin(new LoginRequest(ftueLinkedUserName, password), callback);
    }

    @Override
    public void loginZLiveSSOUser(String token, final IRemoteServiceCallback<User> callback) {
        // The token is sent as the X-Access-Network-Token header and the map as the request body,
        // both to sessions/create.
        Call<User> eventStatus = this.service.loginZLiveSSO(token, this.buildLoginParams());
        safedkCallEnqueue(eventStatus, new WFSessionProvider$2(this, callback));
    }

    private Map<String, Object> buildLoginParams() {
        StringBuilder hashBuilder = new StringBuilder();
        // Hash input is name plus SKU qualifier, then ", ", the code and a trailing ", ": name
        // "app", qualifier "X" and code 42 give "appX, 42, ".
        hashBuilder.append(this.configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString()).append(", ").append(this.configManager.getSoftwareCode()).append(", ");
        String hash = "";

        try {
            hash = CryptoUtils.sha1HexHash(hashBuilder.toString());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // the hash stays empty when it cannot be computed
        }

        Map<String, Object> loginParams = new HashMap<>();
        // device_identifier and udid receive the same device id; bundle_name repeats the hashed
        // name-plus-qualifier string, and client_version is the code as text.
        loginParams.put("device_identifier", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        loginParams.put("device_model", CurrentDevice.getModel());
        loginParams.put("bundle_name", this.configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        loginParams.put("client_version", String.valueOf(this.configManager.getSoftwareCode()));
        loginParams.put("hash", hash);
        loginParams.put("udid", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        return loginParams;
    }

    // Enqueues the call through SafeDK's network bridge; does nothing while retrofit2 is disabled there
    public static void safedkCallEnqueue(Call call, Callback callback)
    {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        if(!DexBridge.isSDKEnabled("retrofit2"))
        {
            return;
        }
        // The enqueue is bracketed by start and stop measurements keyed on the retrofit2 enqueue
        // signature; only the start call also names the SDK.
        StartTimeStats.getInstance().startMeasure("retrofit2", "Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
        AdjustNetworkBridge.retrofitCall_enqueue(call, callback);
        StartTimeStats.getInstance().stopMeasure("Lretrofit2/Call;->enqueue(Lretrofit2/Callback;)V");
    }
}
