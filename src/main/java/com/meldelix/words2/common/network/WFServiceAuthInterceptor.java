/*
 * OkHttp interceptor that either answers a request with a made-up 401 while the RN login flag is
 * set, or rewrites it with device headers, user auth headers, the session cookie and push-token
 * query parameters before sending it on. When a user is authenticated, WFCookieJar's static state
 * supplies that user and the session cookie. After the call, a matching session cookie from the
 * response is written back to WFCookieJar, so later requests carry it. The pre-login check runs
 * first, so blocked calls never reach the network.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.wwf3.user.data.User;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Attach HTTP headers required for authentication to every outbound request. These include
 * things like cookies, FB tokens, our custom tokens and encoded authentication.
 */
public class WFServiceAuthInterceptor implements Interceptor {
    private static String logTag = WFServiceAuthInterceptor.class.getSimpleName();

    private FacebookManager facebookManager;
    private AuthSessionManager authSessionManager;

    /**
     * Injected by name and fixed after construction; isTablet only decides whether X-Device-Tablet
     * is sent.
     */
    private String userAgent;
    private boolean isTablet;
    private String platform;

    @Inject public WFServiceAuthInterceptor(final FacebookManager facebookManager,
                                            final AuthSessionManager authSessionManager,
                                            final @Named("user_agent") String userAgent,
                                            final @Named("is_running_on_tablet") boolean isTablet,
                                            final @Named("gwf_platform") String platform) {

        this.facebookManager = facebookManager;
        this.authSessionManager = authSessionManager;

        this.userAgent = userAgent;
        this.isTablet = isTablet;
        this.platform = platform;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        String url = original.url().toString();

        // Block non-essential calls pre-login
        if (authSessionManager.isRNLogin() &&
                !url.contains("/user_data") && !url.contains("/stats/batch")) {
            // Return a manufactured 401 response
            return new Response.Builder()
                    .code(401)
                    .protocol(Protocol.HTTP_2)
                    .message("On RN LoginScreen")
                    .body(ResponseBody.create(MediaType.get("text/html; charset=utf-8"), ""))
                    .request(chain.request())
                    .build();
        }

        // header() replaces any value of the same name already on the original request. Spaces are
        // turned into %20, so an OS string "Android 12" is sent as "Android%2012".
        Request.Builder requestBuilder = original.newBuilder()
                .header("User-Agent", userAgent)
                .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"))
                .header("Device-Id", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()))
                .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20"))
                .header("Device-Platform", platform)
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
        ;

        if (isTablet) {
            requestBuilder.header("X-Device-Tablet", "true");
        }

        // Only the auth headers depend on an authenticated user; the session cookie below is
        // attached even when this is null.
        User user = WFCookieJar.getAuthenticatedUser();
        if (user != null) {
            String encodedAuth = user != null ? user.getEncodedAuthentication() : null;
            if (!TextUtils.isEmpty(encodedAuth)) {
                requestBuilder.header("Gwf-Authorization", encodedAuth);
            }

            // add Facebook access token
            String accessToken = facebookManager.getAccessToken();
            // All three must hold: a positive Facebook id, a non-empty token and a valid session;
            // otherwise X-Access-Token is left off.
            if (user.getFacebookId() > 0 && !TextUtils.isEmpty(accessToken) && facebookManager.isSessionValid()) {
                requestBuilder.header("X-Access-Token", accessToken);
            }

            // add zSSO token
            String zSsoToken = W2ComponentProvider.get().provideUserCenter().getDeviceZLiveSSOToken();
            if (!TextUtils.isEmpty(zSsoToken)) {
                requestBuilder.header("X-Access-Network-Token", zSsoToken);
            }

            // Add the ZLMC auth header everywhere except for login calls
            String zlmcAuth = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
            // Skipped for any URL containing users/token, users/gwf_token or jumps/config, even
            // when a cached token exists.
            if (!TextUtils.isEmpty(zlmcAuth) && !url.contains("users/token") &&
                    !url.contains("users/gwf_token") && !url.contains("jumps/config")) {
                requestBuilder.header("Authorization", zlmcAuth);
            }
        }

        // add the session cookie
        String sessionCookie = WFCookieJar.getCookie();
        // Overwrites any Cookie header the caller set, so only the stored session cookie is sent.
        if (!TextUtils.isEmpty(sessionCookie)) {
            requestBuilder.header("Cookie", sessionCookie);
        }

        // Save this result for use in API request later
        HttpUrl.Builder urlBuilder = original.url().newBuilder();

        // if we have a registration id for push notif, attach it too
        if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(WFApplication.getInstance())) {
            String registrationId = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
            // A missing registration id is sent as "not_valid", so device_token is present
            // whenever push is supported.
            if (registrationId == null) {
                registrationId = "not_valid";
            }

            // addQueryParameter appends, so a device_token already in the original URL would
            // appear twice.
            urlBuilder.addQueryParameter("device_token", registrationId);

            String zAnonId = Long.toString(W2ComponentProvider.get().provideAuthSessionManager().getAnonymousUserId());
            if (!TextUtils.isEmpty(zAnonId)) {
                urlBuilder.addQueryParameter("anonymous_zid", zAnonId);
            }

            // Stays "unknown" unless the push manager is an FcmManager ("gcm") or an AdmManager
            // ("adm").
            String deviceTokenType = "unknown";
            if (WFApplication.getInstance().getPushNotifManager() instanceof FcmManager) {
                deviceTokenType = "gcm";
            } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
                deviceTokenType = "adm";
            }
            urlBuilder.addQueryParameter("device_token_type", deviceTokenType);
        }

        // Setup the request with the needed HTTP header above
        Response response = chain.proceed(requestBuilder.url(urlBuilder.build()).build());

        // Each Set-Cookie value is checked in header order; null or empty values become "" and are
        // skipped. Only values starting with "_CWFServer_session" are passed to setCookie, so
        // other cookies are ignored.
        List<String> receivedHeaders = response.headers().values("Set-Cookie");
        String cookie = null;
        for (String item : receivedHeaders) {
            cookie = (!TextUtils.isEmpty(item)) ? item : "";

            if (!TextUtils.isEmpty(cookie) && cookie.startsWith("_CWFServer_session")) {
                WFCookieJar.setCookie(cookie);
            }
        }

        // The response is returned as received; cookie capture only reads its headers.
        return response;
    }

}
