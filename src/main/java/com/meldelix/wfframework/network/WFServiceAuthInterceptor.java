/*
 * OkHttp interceptor that decorates every outgoing request and records the session cookie from
 * each response. It adds fixed device and content headers. When the cookie jar reports an
 * authenticated user it also adds auth, Facebook and network-token headers, and it adds a stored
 * cookie if one is present. When push notifications are supported it appends device token query
 * parameters. After the call goes through, any matching session cookie in the response is saved to
 * WFCookieJar, so the next request through here sends it.
 */
package com.meldelix.wfframework.network;

import android.text.TextUtils;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class WFServiceAuthInterceptor implements Interceptor {
  private static final String authInterceptorTag = WFServiceAuthInterceptor.class.getSimpleName();
  private String userAgent;
  private FacebookManager facebookManager;

  @Inject
  public WFServiceAuthInterceptor(FacebookManager facebookManager, @Named("user_agent") String userAgent) {
    this.facebookManager = facebookManager;
    this.userAgent = userAgent;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // Builder.header replaces any header of the same name already on the request, so these values
    // override whatever the caller set. Spaces in the OS version and device model are replaced
    // with %20.
    Request original = chain.request();

    // Request customization: add request headers
    Request.Builder requestBuilder = original.newBuilder()
        .header("User-Agent", userAgent) //$NON-NLS-1$
        .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20")) //$NON-NLS-1$ $NON-NLS-1$
        .header("Device-Id", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance())) //$NON-NLS-1$
        .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20")) //$NON-NLS-1$ $NON-NLS-1$
        .header("Device-Platform", "Android") //$NON-NLS-1$ $NON-NLS-1$
        .header("Cache-Control", "no-cache") //$NON-NLS-1$ $NON-NLS-1$
        .header("Pragma", "no-cache") //$NON-NLS-1$ $NON-NLS-1$
        .header("Content-Type", "application/json") //$NON-NLS-1$ $NON-NLS-1$
        .header("Accept", "application/json"); //$NON-NLS-1$ $NON-NLS-1$

    // The authenticated user is read from static WFCookieJar state at each call, so a login or
    // logout takes effect on the next request without rebuilding the interceptor.
    User authenticatedUser = WFCookieJar.getAuthenticatedUser();

    if (authenticatedUser != null) {
      String authStr = null;
      if (authenticatedUser != null) {
        authStr = authenticatedUser.getEncodedAuthentication();
      }

      if (!TextUtils.isEmpty(authStr)) {
        requestBuilder.header("Authorization", authStr); //$NON-NLS-1$
      }

      String accessToken = facebookManager.getAccessToken();
      // The Facebook token is sent only when all three hold: the user has a positive Facebook id,
      // the token is non-empty and the session is valid. If any one fails, the header is left off.
      if (authenticatedUser.getFacebookId() > 0 && !TextUtils.isEmpty(accessToken)) {
        if (facebookManager.isSessionValid()) {
          //Add Facebook related Information.
          requestBuilder.header("X-Access-Token", accessToken); //$NON-NLS-1$
        }
      }


      String token = WFComponentProvider.get().provideUserCenter().getDeviceZLiveSSOToken();
      if (!TextUtils.isEmpty(token)) {
        requestBuilder.header("X-Access-Network-Token", token); //$NON-NLS-1$
      }
    }

    // The cookie is sent even without an authenticated user, so a session the server set earlier
    // keeps being presented.
    String userCookie = WFCookieJar.getCookie();
    if (!TextUtils.isEmpty(userCookie)) {
      requestBuilder.header("Cookie", userCookie); //$NON-NLS-1$
    }

    // Request customization: query params
    HttpUrl.Builder urlBuilder = original.url().newBuilder();
    if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(WFApplication.getInstance())) {

      String regId = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
      // A null registration id is sent as "not_valid" rather than leaving the parameter out, so
      // the server always gets device_token once push is supported.
      urlBuilder.addQueryParameter("device_token", regId != null ? regId : "not_valid"); //$NON-NLS-1$ $NON-NLS-1$ $NON-NLS-1$

      // The first matching instanceof decides the type; a manager that is none of the three listed
      // classes is reported as "unknown".
      String tokenType = "unknown";
      if (WFApplication.getInstance().getPushNotifManager() instanceof GcmManager) {
        tokenType = "gcm";
      } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
        tokenType = "adm";
      } else if (WFApplication.getInstance().getPushNotifManager() instanceof LegacyC2dmManager) {
        tokenType = "c2dm";
      }

      urlBuilder.addQueryParameter("device_token_type", tokenType); //$NON-NLS-1$
    }

    // Build request and execute
    Request request = requestBuilder
        .url(urlBuilder.build())// new url
        .build();

    // The response is returned unchanged; the loop below only reads its Set-Cookie headers.
    Response response = chain.proceed(request);

    // capture cookie if we have a new session/user to use
    List<String> values = response.headers().values("Set-Cookie");
    // values returns an empty list when there is no Set-Cookie header. If several cookies start
    // with the session name, each one is stored in turn, so the last one wins.
    for (String cookie : values) {
      if (!TextUtils.isEmpty(cookie) && cookie.startsWith("_CWFServer_session")) {
        WFCookieJar.setCookie(cookie);
      }
    }

    return response;
  }
}
