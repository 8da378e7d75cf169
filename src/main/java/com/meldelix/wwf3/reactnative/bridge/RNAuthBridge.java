/*
 * Handles login and token traffic between JavaScript and the native auth layer.
 * handleUserLoginFromRN builds a User from JavaScript arguments, finalizes the login, hands a
 * token object to the ZLMC manager, and then loads the current user data. Only when that succeeds
 * does it resolve the promise and run the post-login steps. Those steps include an
 * app-foregrounded event, a game sync through the injected delegate, and clearing the flag_logout
 * config value that didUserLogout reports. Token refreshes go the other way: refreshToken raises
 * TOKEN_INVALID on the event bus, and the JavaScript response comes back through
 * handleRefreshTokenResponse.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class RNAuthBridge extends ReactContextBaseJavaModule {

    /**
     * Injected hook that starts a game sync; it is invoked on the UI thread after a successful
     * login.
     */
    public interface IDelegate {
        void triggerGameSync();
    }

    @Inject
    EventBus mEventBus;

    @Inject
    ZLiveSSOManager mZLiveSsoManager;

    @Inject
    ActivityLifecycleListener mActivityLifecycleListener;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    RNHelper mRNHelper;

    @Inject
    IDelegate mDelegate;

    @Inject
    Words2UserCenter mUserCenter;

    @Inject
    ZisAuthEOSConfig mZisAuthEOSConfig;

    @Inject
    ConfigManager mConfigManager;

    @Inject
    AuthSessionManager mAuthSessionManager;

    @Inject
    ZLMCManager mZLMCManager;

    public RNAuthBridge(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        W3ComponentProvider.get().inject(this);
    }

    @Nonnull
    @Override
    public String getName() {
        return "RNAuthBridge";
    }

    @ReactMethod
    public void handleUserLoginFromRN(Integer userId, String meldelixAccountId, String screenName, String token,
                                      Integer expiry, String registrationDate, String locale,
                                      String userJson, final Promise promise) {

        // An empty or null registrationDate becomes 0. A non-numeric date or meldelixAccountId throws
        // before the promise is settled. meldelixAccountId fills both account fields.
        final User user = new User(userId,
                                   screenName,
                                   null, null, null, null,
                                   (TextUtils.isEmpty(registrationDate)) ? 0 : Long.valueOf(registrationDate),
                                   locale,
                                   null, null,
                                   Long.valueOf(meldelixAccountId),
                                   Long.valueOf(meldelixAccountId),
                                   null, 0);

        // Login is finalized with the current time before the token is built, so a later rejection
        // leaves this step in place.
        mUserCenter.finalizeLogin(user, new Date(), false);

        // Builds {"meldelix_account_id": id, "game_token": {"token": t, "expiry": e},
        // "network_token": {"token": t, "expiry": e}}, where both nested objects carry the same
        // token and expiry.
        JSONObject tokenJsonObject = new JSONObject();

        try {
            tokenJsonObject.put("meldelix_account_id", meldelixAccountId);

            JSONObject gameTokenObject = new JSONObject();
            gameTokenObject.put("token", token);
            gameTokenObject.put("expiry", expiry);

            tokenJsonObject.put("game_token", gameTokenObject);

            JSONObject networkTokenObject = new JSONObject();
            networkTokenObject.put("token", token);
            networkTokenObject.put("expiry", expiry);

            tokenJsonObject.put("network_token", networkTokenObject);
        } catch (JSONException e) {
            // On a JSON failure the promise is rejected, and the token update and user-data load
            // are skipped.
            promise.reject(e);
            return;
        }

        mZLMCManager.updateToken(tokenJsonObject);

        mUserCenter.getCurrentUserData(new SimpleAppModelCallback<UserData>() {
            @Override
            public void onComplete(UserData userData) {
                // The promise resolves before the post-login steps below run.
                promise.resolve(true);

                // Now that user is logged in, notify that the user is ready.
                mAuthSessionManager.setIsRNLogin(false);
                mEventBus.dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));

                UIUtils.runOnUIThread(mDelegate::triggerGameSync);

                // Clearing this flag makes didUserLogout return false from now on.
                mConfigManager.setBoolean("flag_logout", false);

                mRNHelper.setIsPreAuth(false);

                Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // Rejects with the error code's enum name as the code string.
                promise.reject(errorCode.name(), errorMessage);
            }
        });
    }

    @ReactMethod
    public void didUserLogout(final Promise promise) {
        // Reports false when flag_logout has never been set.
        promise.resolve(mConfigManager.getBoolean("flag_logout", false));
    }

    @ReactMethod
    public void isZisEnabled(final Promise promise) {
        promise.resolve(mZisAuthEOSConfig.isZisEnabled());
    }

    @ReactMethod
    public void isAuthDebugEnabled(final Promise promise) {
        // Always reports false.
        promise.resolve(false);
    }

    @ReactMethod
    public void debugDeleteSsoToken() {
        mZLiveSsoManager.debugClearSsoToken();
    }

    @ReactMethod
    public void refreshToken() {
        // Raises a token-invalid event with a true parameter; the refreshed data is expected to
        // come back through handleRefreshTokenResponse.
        mEventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.TOKEN_INVALID, true));
    }

    @ReactMethod
    public void handleRefreshTokenResponse(ReadableMap tokenData) {
        JSONObject tokenJsonObject = null;

        // A null map and a map that fails to convert are handled the same way: null is passed on
        // to the ZLMC manager.
        if (tokenData != null) {
            try {
                tokenJsonObject = mRNUtilityHelper.toRawJSONObject(tokenData);
            } catch (JSONException e) {
                tokenJsonObject = null;
            }
        }

        mZLMCManager.handleRefreshTokenResponseFromRN(tokenJsonObject);
    }
}
