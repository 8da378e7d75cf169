/*
 * Sends all three sign-ins as a POST to one path and relays the User reply through
 * WFServiceCallback. Hash and Facebook logins put their fields in a credentials map and nest it
 * with wrap. The SSO login instead puts the token in the X-Access-Network-Token header and sends
 * an empty body. The Retrofit service is the inherited mService, typed by getServiceClass.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * SessionProvider over the "sessions/create" endpoint: every login opens a session and answers the
 * user.
 */
@Singleton
public class WFSessionProvider extends WFBaseProvider<WFSessionProvider.Service> implements SessionProvider {

    interface Service {
        @POST("sessions/create")
        Call<User> login(@Body Map<String, Object> body);

        /**
         * Same path as login; Retrofit sends the token as a request header, so nothing of the
         * login has to go in the body.
         */
        @POST("sessions/create")
        Call<User> loginZLiveSSO(@Header("X-Access-Network-Token") String token, @Body Map<String, Object> body);
    }

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<Service> getServiceClass() {
        return Service.class;
    }

    @Override
    public void loginUser(String loginHash, String deviceToken, IRemoteServiceCallback<User> callback) {
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("login_hash", loginHash);
        // A null deviceToken is still put in the map; whether it then appears in the JSON depends
        // on the converter.
        credentials.put("device_token", deviceToken);
        mService.login(wrap(credentials)).enqueue(new WFServiceCallback<User>(callback));
    }

    @Override
    public void loginFacebookUser(String facebookToken, IRemoteServiceCallback<User> callback) {
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("facebook_access_token", facebookToken);
        mService.login(wrap(credentials)).enqueue(new WFServiceCallback<User>(callback));
    }

    @Override
    public void loginZLiveSSOUser(String accessToken, IRemoteServiceCallback<User> callback) {
        // A new empty map is passed rather than null, because Retrofit rejects a null @Body; it is
        // sent as {}.
        mService.loginZLiveSSO(accessToken, new HashMap<String, Object>()).enqueue(new WFServiceCallback<User>(callback));
    }

    /**
     * Returns a new map on each call; for example, {"login_hash": h, "device_token": t} becomes
     * {"credentials": {"login_hash": h, "device_token": t}}.
     */
    private static Map<String, Object> wrap(Map<String, Object> credentials) {
        Map<String, Object> body = new HashMap<>();
        body.put("credentials", credentials);
        return body;
    }
}
