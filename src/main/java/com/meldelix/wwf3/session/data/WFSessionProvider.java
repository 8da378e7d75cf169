/*
 * Sends login requests to the sessions/create endpoint through the Retrofit service and reports
 * the User or a translated error to the caller's callback. Password and Facebook logins share
 * loginWithRequest, which posts a LoginRequest body. The ZLive SSO login sends its token in a
 * header, with a device and client parameter map from buildLoginParams as the body. Each path
 * enqueues its call and wraps the callback in a WFServiceCallback subclass that maps HTTP status
 * codes to RemoteServiceErrorCode values, and the two paths map several codes differently.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.words2.session.data.SessionProvider;
import android.text.TextUtils;

import com.meldelix.wwf2.free.LoginRequest;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.user.data.User;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Call;

@Singleton
public class WFSessionProvider extends WFBaseProvider<WFSessionService> implements SessionProvider {

    /**
     * Supplies the software name and code for the SSO parameter map; only buildLoginParams reads
     * it.
     */
    private final ConfigManager configManager;

    @Inject
    public WFSessionProvider(@Named("wf_okhttp_client") OkHttpClient httpClient,
                             @Named("game_type") String gameType,
                             @Named("base_url") String baseUrl,
                             WFServiceConverterFactory converterFactory,
                             ConfigManager configManager) {
        // mService, used by the login methods, is not declared in this class and comes from the
        // base class.
        super(httpClient, gameType, baseUrl, converterFactory);
        this.configManager = configManager;
    }

    @Override
    public Class<WFSessionService> getServiceClass() {
        return WFSessionService.class;
    }

    /**
     * Shared by password and Facebook logins; both post the LoginRequest body to sessions/create
     * and differ only in how the request was built.
     */
    private void loginWithRequest(final LoginRequest request, final IRemoteServiceCallback<User> callback) {
        Call<User> call = mService.loginUser(request);
        // enqueue runs the call asynchronously, so this method returns before any result, and
        // outcomes reach the caller only through the wrapped callback.
        call.enqueue(new WFServiceCallback<User>(callback) {
            @Override
            protected final void onSuccess(User user) {
                // Base handling runs first; the credentials are set on the same User object
                // afterwards.
                super.onSuccess(user);
                // TextUtils.isEmpty treats null and "" alike, so a request without a password
                // stores nothing. The stored pair uses the email address the server returned, not
                // the username that was sent.
                if (!TextUtils.isEmpty(request.credentials.password)) {
                    user.setEncodedAuthentication(user.getEmailAddress(), request.credentials.password);
                }
            }

            @Override
            public final RemoteServiceErrorCode translateServerErrorCode(int UNUSED_errorCode) {
                RemoteServiceErrorCode errorCode = null;

                switch (UNUSED_errorCode) {
                    case 400:
                        errorCode = RemoteServiceErrorCode.LoginFailed;
                        break;
                    case 401:
                        errorCode = RemoteServiceErrorCode.IncorrectPassword;
                        break;
                    case 404:
                        errorCode = RemoteServiceErrorCode.UserNotFound;
                        break;
                    case 409:
                        errorCode = RemoteServiceErrorCode.UnactivatedAccount;
                        break;
                    case 412:
                        errorCode = RemoteServiceErrorCode.UsernameAlreadyExists;
                        break;
                    case 417:
                        errorCode = RemoteServiceErrorCode.PasswordNotSet;
                        break;
                    case 423:
                        errorCode = RemoteServiceErrorCode.GDPRAccountSuspended;
                        break;
                    default:
                        errorCode = super.translateServerErrorCode(UNUSED_errorCode);
                        break;
                }

                return errorCode;
            }
        });
    }

    @Override
    public void loginFacebookUser(String authToken, IRemoteServiceCallback<User> callback) {
        LoginRequest request = new LoginRequest(authToken);
        loginWithRequest(request, callback);
    }

    @Override
    public void loginUser(String username, String password, IRemoteServiceCallback<User> callback) {
        LoginRequest request = new LoginRequest(username, password);
        loginWithRequest(request, callback);
    }

    @Override
    public void loginZLiveSSOUser(String zliveSSOToken, IRemoteServiceCallback<User> callback) {
        // Unlike the other logins, the token travels in the X-Access-Network-Token header, and the
        // body is a newly built parameter map, so device and config values are read again on every
        // call.
        Call<User> call = mService.loginZLiveSSO(zliveSSOToken, buildLoginParams());
        call.enqueue(new WFServiceCallback<User>(callback) {
            @Override
            public final RemoteServiceErrorCode translateServerErrorCode(int UNUSED_errorCode) {
                RemoteServiceErrorCode errorCode;

                switch (UNUSED_errorCode) {
                    case 400:
                        errorCode = RemoteServiceErrorCode.Unrecognized;
                        break;
                    case 401:
                        errorCode = RemoteServiceErrorCode.UnauthorizedAccess;
                        break;
                    case 404:
                        errorCode = RemoteServiceErrorCode.LoginFailed;
                        break;
                    case 409:
                        errorCode = RemoteServiceErrorCode.UnactivatedAccount;
                        break;
                    case 412:
                        errorCode = RemoteServiceErrorCode.LoginFailed;
                        break;
                    case 417:
                        errorCode = RemoteServiceErrorCode.PasswordNotSet;
                        break;
                    default:
                        errorCode = super.translateServerErrorCode(UNUSED_errorCode);
                        break;
                }

                return errorCode;
            }
        });
    }

    /**
     * Builds the SSO login body. The hash input joins the bundle name and the software code, each
     * followed by a comma and a space; a name App with qualifier -x and code 7 gives "App-x, 7, "
     * before SHA-1 hex hashing.
     */
    private Map<String, Object> buildLoginParams() {
        // Build hash
        final StringBuilder hashBuilder = new StringBuilder();
        hashBuilder.append(configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString()).append(", ")
                .append(configManager.getSoftwareCode()).append(", ");

        String hash = "";
        try {
            hash = CryptoUtils.sha1HexHash(hashBuilder.toString());
        } catch (final NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
            // ignore and proceed with empty hash
        }

        // Create params
        final Map<String, Object> params = new HashMap<>();
        // The same device ID is sent under both device_identifier and udid.
        params.put("device_identifier", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));
        params.put("device_model", CurrentDevice.getModel());
        params.put("bundle_name", configManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString());
        params.put("client_version", String.valueOf(configManager.getSoftwareCode()));
        params.put("hash", hash);
        params.put("udid", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()));

        return params;
    }

}
