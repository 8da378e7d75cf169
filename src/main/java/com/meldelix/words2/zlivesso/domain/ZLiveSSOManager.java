package com.meldelix.words2.zlivesso.domain;

import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Singleton that caches the network token in memory and fills it from ZLiveSSO user data. Token
 * requests go through AuthRepository, and valid results are written back into ZLiveSSO.
 */
@Singleton
public class ZLiveSSOManager {
    static String logTag = null;
    /**
     * Set by initStatics at class load, whether or not the measured SDK is enabled.
     */
    private static long s_updateIntervalSeconds;

    private static long s_minIntervalSeconds;

    private String networkToken;
    private final ZLiveSSO zLiveSso;
    private AuthRepository authRepository;
    private ZLMCManager zlmcManager;

    ExceptionLogger exceptionLogger;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlivesso/domain/ZLiveSSOManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlivesso/domain/ZLiveSSOManager;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/zlivesso/domain/ZLiveSSOManager;-><clinit>()V");
        } else {
            initStatics();
        }
    }

    // Runs from the static initializer; measured by SafeDK only while its SDK is enabled
    static void initStatics() {
        logTag = ZLiveSSOManager.class.getSimpleName();
        // update interval = 7 days
        s_updateIntervalSeconds = 604800L;
        s_minIntervalSeconds = 60L;
    }

    @Inject
    ZLiveSSOManager(@Named("application_context") Context context,
                           AuthRepository authRepository,
                           ZLMCManager zlmcManager,
                           ZLiveSSO zLiveSso,
                           ExceptionLogger exceptionLogger) {

        this.authRepository = authRepository;
        this.zlmcManager = zlmcManager;
        this.zLiveSso = zLiveSso;
        this.exceptionLogger = exceptionLogger;
        this.networkToken = null;
        // Only the application context reaches the ZLiveSSO callback, so the injected context is
        // never held by it.
        final Context appContext = context.getApplicationContext();
        ZLiveSSO.setDebugMode(false);
        this.zLiveSso.init(new ZLiveSSOManager$1(this, appContext), ZLiveSSO.AccountMode.DEFAULT);
    }

    /**
     * An empty string counts as missing, so the token is read again on every call until a
     * non-empty one is stored. The result can still be null or empty.
     */
    public String getNetworkToken() {
        if (!TextUtils.isEmpty(networkToken)) {
            return this.networkToken;
        }
        ZLiveSSO.UserAccountDataObject userData = getSyncedUserData();
        this.networkToken = userData.mNetworkToken;
        return this.networkToken;
    }

    /**
     * Clears only the in-memory copy. The next getNetworkToken reloads it from ZLiveSSO.
     */
    public void forgetNetworkToken() {
        this.networkToken = null;
    }

    /**
     * Also wipes the stored data: saving an all-null user sets the cached master token to null
     * too.
     */
    public void debugClearSsoToken() {
        this.networkToken = null;
        ZLiveSSO.UserAccountDataObject user = new ZLiveSSO.UserAccountDataObject(null, null, null,
                null, null);
        saveUserData(user);
    }
    /**
     * Checks if we need to update our ZLSSO Token: it is updated when there is no token yet or
     * when the update interval has passed since the last update.
     * @param context - the current application context
     */
    public void updateZLiveSSOTokenSmartly(Context context) {

        // Seconds, the same unit as s_updateIntervalSeconds. Example: lastUpdated 1,000,000
        // refreshes only once now exceeds 1,604,800.
        final long now = System.currentTimeMillis() / 1000;
        SharedPreferences prefs = context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so the first check with an existing token always
        // refreshes.
        long lastUpdated = prefs.getLong("last_update", 0);
        SharedPreferences.Editor editor = prefs.edit();

        String token = getSyncedUserData().mNetworkToken;
        if (token == null || token.length() == 0) {
            updateZLiveSSOToken(context);
            // Written when the request is sent, before any result arrives. A failed update clears
            // these preferences, so the next call tries again.
            editor.putLong("last_update", now).apply();
        } else {
            if (now > lastUpdated + s_updateIntervalSeconds) {
                updateZLiveSSOToken(context);
                editor.putLong("last_update", now).apply();
            }
        }
    }

    /**
     * Update our ZLSSO token manually.
     * @param context - the current context
     */
    public void updateZLiveSSOToken(Context context) {

        ZLiveSSOManager$2 callback = new ZLiveSSOManager$2(this, context);

        ZLiveSSOManager$3 networkCallback = new ZLiveSSOManager$3(this, context, callback);

        // Asynchronous. The result reaches networkCallback, which saves valid data and reports
        // errors to callback.
        authRepository.getZLiveSSOToken(WFApplication.getInstance().getCoerceGameId(), zlmcManager.getCachedAuthToken(), networkCallback);
    }

    // Keeps the ZLiveSSO cached master token in sync with the user data object.
    private ZLiveSSO.UserAccountDataObject getSyncedUserData() {
        String cachedToken = zLiveSso.getCachedMasterToken();
        ZLiveSSO.UserAccountDataObject userData = zLiveSso.getUserData();
        // override token with the cached token if available
        if (cachedToken != null && !cachedToken.equals(userData.mNetworkToken)) {
            userData.mNetworkToken = cachedToken;
        }
        return userData;
    }

    // Keeps the ZLiveSSO cached master token in sync with the user data object.
    final void saveUserData(ZLiveSSO.UserAccountDataObject userData) {
        zLiveSso.setUserData(userData);
        zLiveSso.updateCachedMasterToken(userData.mNetworkToken);
        this.networkToken = userData.mNetworkToken;
    }

    // Clears the stored update time so the next smart update requests a new token
    static void clearUpdatePreferences(ZLiveSSOManager manager, Context context) {
        // Clears every key in the "zlivessomanager" file, not only last_update.
        context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE).edit().clear().apply();
    }

}
