/*
 * Keeps the games-with-friends auth token and the signed-in user's profile. checkAndUpdateToken
 * asks needsTokenRefresh whether a new token is needed, then gets one either from React Native,
 * whose reply arrives in handleRefreshTokenResponseFromRN, or through AuthRepository. updateToken
 * stores the account id and token in the private "ZLMCManager" preferences. publishAuthContext
 * then builds an AuthContext from those preferences, hands it to ZLMC, starts a profile fetch and
 * emits the token on a relay. The fetch reports back through onProfileUpdate, which keeps the
 * profile that matches the account id. logout clears the stored token, the relay and any pending
 * React Native callbacks.
 */
package com.meldelix.words2.zlmc.domain;


import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustPimBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver$IProfilesContentObserverCallback;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public abstract class ZLMCManager implements ProfileFetchAsyncTask$IProfileDataConsumer, ProfilesContentObserver$IProfilesContentObserverCallback {
    /**
     * Last profile whose zid matched the account id; null until a fetch finds one.
     */
    private Profile profile;
    private static String logTag;
    private IFeatureManager featureManager;
    private ServerTimeProvider serverTimeProvider;
    private EventBus eventBus;
    ProfilesContentObserver profilesObserver;
    ExceptionLogger exceptionLogger;
    /**
     * Replays the latest non-empty token to each new subscriber; logout swaps in a fresh relay.
     */
    private BehaviorRelay<String> authTokenRelay;
    private RNHelper rnHelper;
    /**
     * Callbacks waiting for React Native to answer a refresh request; a single reply answers all
     * of them and clears the list.
     */
    private ArrayList<RemoteServiceCallback<JSONObject>> pendingRefreshCallbacks;
    private ZisSecurityChallengeEOSConfig eosConfig;
    private AuthRepository authRepository;

    // The log tag is only set while the Adjust SDK is enabled; otherwise it stays null.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ZLMCManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ZLMCManager;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ZLMCManager;-><clinit>()V");
        }
    }

    static void initLogTag() {
        ZLMCManager.logTag = ZLMCManager.class.getSimpleName();
    }

    public ZLMCManager(final AuthRepository authRepository, final IFeatureManager featureManager, final ServerTimeProvider serverTimeProvider, final EventBus eventBus, final ExceptionLogger exceptionLogger, final RNHelper rnHelper, final ZisSecurityChallengeEOSConfig eosConfig) {
        this.pendingRefreshCallbacks = new ArrayList<RemoteServiceCallback<JSONObject> >();
        this.authRepository = authRepository;
        this.featureManager = featureManager;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.authTokenRelay = BehaviorRelay.create();
        this.rnHelper = rnHelper;
        this.eosConfig = eosConfig;
    }

    /**
     * The fetch is started on the main looper from whatever thread calls this, and only for a user
     * with an account id; a missing user is reported and nothing is fetched.
     */
    @Override
    public void fetchProfile(final boolean refresh) {
        try {
            final User user = WFApplication.getInstance().getUserCenter().getUser();
            if (user != null && user.hasMeldelixAccountId()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        new ProfileFetchAsyncTask(ZLMCManager.this, Long.toString(user.getMeldelixAccountId()), SocialUtil.SNID.GAMES_WITH_FRIENDS, refresh).fetchProfiles();
                    }
                });
            }
        }
        catch (UserNotFoundException ex) {
            WFApplication.getInstance().caughtException(ex);
        }
    }

    @Override
    public void onProfileUpdate(final List<Profile> list) {
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException ex) {
            user = null;
            WFApplication.getInstance().caughtException(ex);
        }
        // Without a user, without an account id or with a null list, the stored profile stays
        // unchanged.
        if (user == null || !user.hasMeldelixAccountId() || list == null) {
            return;
        }
        // Profiles are matched by comparing their zid with the account id in decimal, e.g. id 1234
        // matches zid "1234"; the first match wins, and if none matches the old profile stays.
        final String value = Long.toString(user.getMeldelixAccountId());
        for (final Profile profile : list) {
            if (value.equals(profile.getZid())) {
                this.profile = profile;
                break;
            }
        }
    }

    /**
     * A failed fetch leaves the last matched profile in place.
     */
    @Override
    public void onProfileUpdateFailed(final Throwable t) {
    }

    public Profile getProfile() {
        return this.profile;
    }

    public void updateToken(final JSONObject jsonObject) {
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException ex) {
            user = null;
            WFApplication.getInstance().caughtException((Throwable)ex);
        }
        if (user != null) {
            // A missing "meldelix_account_id" stores 0, which needsTokenRefresh treats as needing a
            // refresh.
            user.setMeldelixAccountId(jsonObject.optLong("meldelix_account_id"));
            WFApplication.getInstance().getLocalStorage().getUserStorage().updateUserMeldelixAccountId(user.getUserId(), user.getMeldelixAccountId());
            final JSONObject optJSONObject = jsonObject.optJSONObject("game_token");
            final SharedPreferences.Editor edit = getPreferences().edit();
            // The token is stored only when both token and expiry are present; the expiry arrives
            // in seconds and is kept in milliseconds, e.g. 1800 becomes 1800000.
            if (optJSONObject != null && optJSONObject.has("token") && optJSONObject.has("expiry")) {
                edit.putString("gwf_token/token", optJSONObject.optString("token"));
                edit.putLong("gwf_token/expiry", optJSONObject.optLong("expiry") * 1000L);
            }
            // apply updates the in-memory preferences at once, so publishAuthContext on the next
            // line already reads the new token and expiry.
            edit.apply();
            this.publishAuthContext();
            // The content observer is set up once, on the main thread. Later updates skip it
            // because profilesObserver is no longer null, but while the user lacks an account id
            // it stays null and the next update tries again.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (ZLMCManager.this.profilesObserver == null) {
                        final Context applicationContext = WFApplication.getInstance().getApplicationContext();
                        if (ZLMCManager.this.profilesObserver != null) {
                            applicationContext.getContentResolver().unregisterContentObserver(ZLMCManager.this.profilesObserver);
                        }
                        User user = null;
                        try {
                            user = WFApplication.getInstance().getUserCenter().getUser();
                        }
                        catch (UserNotFoundException ex) {
                            WFApplication.getInstance().caughtException((Throwable)ex);
                        }
                        if (user != null && user.hasMeldelixAccountId()) {
                            // new Handler() binds to the main looper here because this runnable
                            // runs there; the observer watches the profiles URI with the account
                            // id appended, including descendants.
                            ZLMCManager.this.profilesObserver = new ProfilesContentObserver(ZLMCManager.this, new Handler());
                            AdjustPimBridge.contentResolverRegisterContentObserver(applicationContext.getContentResolver(), ProfilesDefs$ContentColumns.getContentUri().buildUpon().appendPath(Long.toString(user.getMeldelixAccountId())).build(), true, ZLMCManager.this.profilesObserver);
                        }
                    }
                }
            });
        }
        else {
            // Without a user, the games-with-friends session is dropped instead of being
            // published.
            UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GAMES_WITH_FRIENDS);
        }
        if (this.featureManager.isActive("zlive_sso")) {
            final JSONObject optJSONObject2 = jsonObject.optJSONObject("network_token");
            if (optJSONObject2 != null) {
                optJSONObject2.optString("token");
                optJSONObject2.optLong("expiry");
            }
        }
    }

    /**
     * Returns an empty string when no token is stored; this value is sent as the old token in the
     * direct refresh request.
     */
    public String getCachedAuthToken() {
        return getPreferences().getString("gwf_token/token", "");
    }

    /**
     * Rebuilds the auth context from the preferences. The context is set before the profile fetch
     * and the AUTH_CONTEXT_SET event, so both see the new values.
     */
    private void publishAuthContext() {
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException ex) {
            user = null;
            WFApplication.getInstance().caughtException(ex);
        }
        // Without a user, the session is removed and nothing is dispatched or emitted.
        if (user == null) {
            UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GAMES_WITH_FRIENDS);
            return;
        }
        final SharedPreferences preferences = getPreferences();
        final AuthContext authContext = new AuthContext();
        authContext.setAppId(String.valueOf(WFApplication.getInstance().getMeldelixAppId()));
        authContext.setUserId(Long.toString(user.getUserId()));
        authContext.setZid(Long.toString(user.getMeldelixAccountId()));
        authContext.setToken(preferences.getString("gwf_token/token", ""));
        authContext.setSNID(SocialUtil.SNID.GAMES_WITH_FRIENDS);
        // An absent expiry reads as 0, which needsTokenRefresh sees as already past.
        authContext.setAccessTokenExpires(preferences.getLong("gwf_token/expiry", 0L));
        ZLMC.getInstance().setAuthContext(authContext);
        this.fetchProfile(true);
        this.eventBus.dispatchEvent(new Event(Event.Type.AUTH_CONTEXT_SET));
        // An empty token is never pushed, so subscribers only receive real tokens.
        if (!TextUtils.isEmpty(authContext.getToken())) {
            this.authTokenRelay.call(authContext.getToken());
        }
    }

    /**
     * Wraps the relay that is current at call time; after logout replaces the relay, observables
     * obtained earlier get nothing new.
     */
    public Observable<String> getValidAuthTokenObservable() {
        return this.authTokenRelay.asObservable();
    }

    private static SharedPreferences getPreferences() {
        return WFApplication.getInstance().getSharedPreferences("ZLMCManager", Context.MODE_PRIVATE);
    }

    /**
     * Refreshes only when needsTokenRefresh says so, with no callback and with React Native
     * allowed.
     */
    public void checkAndUpdateToken() {
        this.checkAndUpdateToken(false);
    }

    public void checkAndUpdateToken(final boolean forceRefresh) {
        this.checkAndUpdateToken(forceRefresh, false, null);
    }

    /**
     * forceRefresh forces a refresh even when the cached token is still fresh, and bypassReactNative
     * bypasses React Native.
     * callback may be null. When no refresh is needed, the cached context is republished and the
     * call completes at once.
     */
    public void checkAndUpdateToken(final boolean forceRefresh, final boolean bypassReactNative, final AppModelCallback<Void> callback) {
        if (forceRefresh || this.needsTokenRefresh()) {
            // Shared by both refresh paths; success runs updateToken before notifying callback, so
            // the new context is already published when callback.onComplete runs.
            final RemoteServiceCallback<JSONObject> remoteServiceCallback = new RemoteServiceCallback<JSONObject>() {
                @Override
                public void onComplete(final int requestId, final JSONObject jsonObject) {
                    if (jsonObject == null) {
                        ZLMCManager.this.exceptionLogger.caughtException(new Exception("result was null"));
                        return;
                    }
                    updateToken(jsonObject);
                    if (callback != null) {
                        callback.onComplete(null);
                    }
                }

                @Override
                public void onError(final int requestId, final RemoteServiceErrorCode remoteServiceErrorCode, final String errorMessage) {
                    if (callback != null) {
                        callback.onError(AppModelErrorCode.TOKEN_REFRESH_FAILED, errorMessage);
                    }
                }

                @Override
                public void onPostExecute(final int requestId, final int minimumClientVersion, final int userId, final boolean dbReset, final boolean gameDbReset, final JSONObject jsonObject) {
                }
            };
            // Unless told otherwise, let React Native refresh the token and answer via handleRefreshTokenResponseFromRN.
            if (!bypassReactNative && this.eosConfig.isRNRefreshTokenEnabled()) {
                // Each call made while React Native is still busy adds another callback and sends
                // another event; one reply answers all of them.
                this.pendingRefreshCallbacks.add(remoteServiceCallback);
                this.rnHelper.sendEvent("refreshTokenRequested", null);
            }
            else {
                // Direct request that passes the game id and the cached token, which may be empty.
                this.authRepository.getGWFToken(WFApplication.getInstance().getCoerceGameId(), this.getCachedAuthToken(), (RemoteServiceCallback)remoteServiceCallback);
            }
        }
        else {
            // Republishing here also starts a profile fetch and dispatches AUTH_CONTEXT_SET, even
            // though the token did not change.
            this.publishAuthContext();
            if (callback != null) {
                callback.onComplete(null);
            }
        }
    }

    /**
     * Fans one React Native reply out to every waiting callback with request id 0; each success
     * runs updateToken, so two waiting callbacks store and publish the same token twice. A null
     * reply becomes an error with no code or message.
     */
    public void handleRefreshTokenResponseFromRN(final JSONObject jsonObject) {
        for (final RemoteServiceCallback<JSONObject> remoteServiceCallback : this.pendingRefreshCallbacks) {
            if (jsonObject != null) {
                remoteServiceCallback.onComplete(0, jsonObject);
            }
            else {
                remoteServiceCallback.onError(0, null, null);
            }
        }
        // Clearing after the loop means a reply that arrives with nothing pending does nothing.
        this.pendingRefreshCallbacks.clear();
    }

    /**
     * With no user there is no refresh, and a missing or zero account id always asks for one.
     * Otherwise the token must exist and expire at least the configured threshold after the
     * server-adjusted time: with a 300 s threshold (300000 ms), a time of 1000000 and an expiry of
     * 1200000, 1200000 < 1300000, so a refresh is due.
     */
    private boolean needsTokenRefresh() {
        User user;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException ex) {
            user = null;
            WFApplication.getInstance().caughtException((Throwable)ex);
        }
        if (user == null) {
            return false;
        }
        final boolean b = !user.hasMeldelixAccountId() || user.getMeldelixAccountId() == 0L;
        if (!b) {
            final long n = Words2Config.getAuthTokenExpirationRenewalThresholdSeconds() * 1000L;
            final SharedPreferences preferences = getPreferences();
            final long clientServerAdjustedTime = this.serverTimeProvider.getClientServerAdjustedTime();
            // The null default means an empty stored token still counts as present; only a missing
            // key forces a refresh here.
            if (preferences.getString("gwf_token/token", (String)null) == null || preferences.getLong("gwf_token/expiry", 0L) < clientServerAdjustedTime + n) {
                return true;
            }
        }
        return b;
    }

    /**
     * The stored expiry is left in place. Pending React Native callbacks are dropped, so a late
     * reply finds none to answer.
     */
    public void logout() {
        getPreferences().edit().remove("gwf_token/token").apply();
        this.authTokenRelay = BehaviorRelay.create();
        this.pendingRefreshCallbacks.clear();
    }
}
