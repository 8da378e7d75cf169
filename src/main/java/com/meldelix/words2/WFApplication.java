package com.meldelix.words2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldelix.wwf3.analytics.domain.ZTrackConfig;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.analytics.domain.ZTrackReporter;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;
import com.meldelix.words2.zlmc.domain.ZLMC;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

@SuppressWarnings("unused")
public abstract class WFApplication extends BaseApplication implements ZTrackReporter {

    /**
     * Holds the last instance passed through onPreInitialize; it stays null until onCreate runs.
     */
    private static WFApplication instance;

    // Logging tag

    private static final String logTag = WFApplication.class.getSimpleName();
    private boolean shownSplash;

    // ZTrack
    @Inject protected ZTrackManager ztrackManager;
    @Inject protected FacebookManager facebookManager;
    @Inject protected IFeatureManager featureManager;

    // Push Notifications
    protected PushNotifManager pushNotifManager;

    public static WFApplication getInstance() {
        return instance;
    }

    // Returns the DAPI token for the current user, or null if there is no session
    public String getDAPIAuthToken() {
        // Returns null when there is no GWF session.
        if (UserSessionManager.getInstance().getSession(SocialUtil.SNID.GWF) == null) {
            return null;
        } else {
            return UserSessionManager.getInstance().getSession(SocialUtil.SNID.GWF).getDapiToken();
        }
    }

    protected ExceptionLogger exceptionLogger = new ExceptionLogger();

    /**
     * Reports the once-a-session data of the implementation.
     * Run on a new thread by reportOnceASessionData(Context).
     */
    protected abstract void reportOnceASessionData();

    /**
     * The order matters: onPreInitialize sets the instance before onInitialize, so code reached
     * during initialization can use getInstance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        onPreInitialize();
        onInitialize();
        onPostInitialize();
    }

    protected void onInitialize(){
        // Forces the DX components to be initialized and made available for use throughout the app.
        initDxComponent();

        // Attempt migration of existing user data if needed.
        attemptMigration();

        // Set the network utils token
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());
        MeldelixApiBaseProvider.setUserAgent(W2ComponentProvider.get().provideUserAgent().getUserAgent());

        featureManager.initialize(this, new ArrayList<>(), null);

        // Setup our ztrack configuration.
        ZTrackConfig ztrackConfig = ZTrackConfig.getInstance();
        // The ZTrack app key is the same client id given to MeldelixApiBaseProvider above.
        ztrackConfig.mZTrackClientId = getZTrackClientId();
        ztrackConfig.mZTrackGameId = getMeldelixAppId();
        ztrackConfig.mZTrackServerUrl = getGWFServerUrl();
        ztrackConfig.mZTrackQueueLength = Config.getZTrackQueueLength();
        ztrackConfig.mZTrackCacheLength = Config.getZTrackCacheLength();
        ztrackConfig.mZTrackQueueLengthOffline = Config.getZTrackQueueLengthOffline();
        ztrackConfig.mZTrackCacheLengthOffline = Config.getZTrackCacheLengthOffline();
        ztrackConfig.mZTrackOverrideTimestamp = Config.getZTrackOverrideTimestamp();
        ztrackConfig.mZTrackSessionTimeoutSecs = Config.getZTrackSessionTimeoutSecs();
        // Every config field must be filled before init, and the reporter is registered only after
        // init.
        ztrackManager.init(this, getGameType(), ztrackConfig);
        ztrackManager.registerZTrackReporter(this);

        initZLMC();

        // Sound registration runs off the calling thread, so sounds may not be registered when
        // onCreate returns.
        UIUtils.runOnBackgroundThread(this::registerSoundListener);

        long sdkInitTimeoutMillis = Config.getFacebookSdkInitTimeout();

        // The monitor is handed to facebookManager.init. The wait is skipped if the SDK is already
        // initialized by the time init returns.
        Object waitObject = new Object();
        facebookManager.init(this, getFacebookAppId(), waitObject);
        if(!facebookManager.isInitialized()) {
            synchronized(waitObject) {
                try {
                    // This blocks onCreate for at most sdkInitTimeoutMillis. A configured timeout
                    // of 0 makes wait block until the monitor is notified.
                    waitObject.wait(sdkInitTimeoutMillis);
                } catch (InterruptedException e) {
                    Log.e(logTag, "Interrupted while waiting for Facebook SDK to initialize", e);
                }
            }
            // The wait can end by notify, by timeout, by interrupt or spuriously, so the state is
            // checked again here.
            if(!facebookManager.isInitialized()) {
                // The failure is only reported and startup continues without the SDK.
                caughtException(new Exception("Facebook SDK NOT initialized, waited " + sdkInitTimeoutMillis + " millis"));
            }
        }

        try {
            // A UserNotFoundException means there is no stored user, and the cookie jar is left
            // without an authenticated user.
            WFCookieJar.setAuthenticatedUser(getUserCenter().getUser());
        } catch (UserNotFoundException unf){
            // User isn't in the database, ignore this, nothing to set.
        }
    }

    /**
     * Called during onTerminate().
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // The reporter registered in onInitialize is removed here.
        ztrackManager.deregisterZTrackReporter(this);
    }

    /**
     * Called during onCreate() prior to any initialization.
     */
    protected void onPreInitialize() {
        // Set the instance
        instance = this;
    }

    /**
     * Called during onCreate() as the last step prior to completion.
     */
    protected void onPostInitialize() {
    }

    /**
     * Builds a jump url from the given base url with the bundle and version parameters.
     */
    public String getJumpUrl(final String baseUrl) {
        // The result has the form baseUrl?bundle=<gameName><skuQualifier>&version=<versionName>.
        // The bundle value matches the client_string provided by Words2AppDxModule.
        return baseUrl + "?bundle=" + getGameName() + getAppSku().getAppSkuQualifierString() + "&version=" +
                ApplicationUtils.getVersionName(this);
    }

    protected abstract PushNotifManager createNewPushNotifManager();

    @Override
    public synchronized void caughtException(Throwable ex) {
        exceptionLogger.caughtException(ex);
    }

    public void setShownSplash(boolean shownSplash) {
        this.shownSplash = shownSplash;
    }

    public boolean hasShownSplash() {
        return shownSplash;
    }

    @Override
    public void reportOnceASessionData(Context context) {
        // Each call starts a new thread that nothing joins or tracks.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                reportOnceASessionData();
            }
        });
        thread.start();
    }

    /**
     * Hook for subclasses to add debug interceptors to the builder.
     *
     * @param builder builder to update.
     */
    @Override
    public void addDebugInterceptors(OkHttpClient.Builder builder) {
    }

    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder builder) {
    }

    public abstract String getFacebookAppId();
    @Override
    public abstract int getMeldelixAppId();
    public abstract int getMeldelixWordsAppId();
    public abstract String getGameName();
    public abstract String getGWFServerUrl();
    public abstract int getZTrackClientId();
    public abstract String getGameType();
    public abstract String getServerConfigUrl();
    public abstract AppSku getAppSku();
    public abstract ILocalStorage getLocalStorage();
    public abstract IUserCenter getUserCenter();
    public GameCenter getGameCenter() {
        return W2ComponentProvider.get().provideGameCenter();
    }
    public abstract IConversationCenter getConversationCenter();
    public abstract boolean shouldShowAds();
    public abstract int getCoerceGameId();
    public abstract String getMobileAdsBannerAdSlotName();
    public abstract String getMobileAdsInterstitialAdSlotName();
    public abstract String getMobileAdsInterstitialVideoAdSlotName();
    public abstract String getMobileAdsBannerTopAdSlotName();
    public abstract String getMobileAdsRewardedAdSlotName();
    public abstract String getTabletBannerAdSlotName();
    public abstract JSONObject getSupportedGameVersions();
    public abstract void initDxComponent();
    public abstract boolean isUpgradeRequired();
    public abstract String getForcedUpgradeUrl(final boolean linkOnly);
    public abstract String getApplicationName();
    public abstract String getDapiServerUrl();
    public abstract String getBuildInformation();
    public abstract String getHelpshiftApplicationId();
    public abstract String getHelpshiftAPIKey();
    public abstract String getHelpshiftAppName();
    public abstract String getScreenshot2MailRecipient();
    public boolean canShowInlineNotifications() {
        return true;
    }
    public abstract String getFacebookUrl();
    public abstract String getNetworkAccountRoute();
    public abstract boolean isProdServer(String url);
    public abstract Activity getCurrentActivity();
    protected void attemptMigration() {}

    protected abstract void onRegisterSounds();

    protected void initZLMC() {
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixWordsAppId()), getAuthoritySuffix());
    }

    public String getAuthoritySuffix() {
        return "words2";
    }

    public PushNotifManager getPushNotifManager() {
        // Created on first use and then reused.
        if (pushNotifManager == null) {
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }

    // Server time offset from client time
    private long clientServerOffset;

    /**
     * Returns the server time adjusted client time
     */
    public long getClientServerAdjustedTime() {
        // Subtracting the offset maps the client clock onto the server clock. For example, with
        // the client at 1,000,500 ms and an offset of 500, this returns 1,000,000.
        return System.currentTimeMillis() - clientServerOffset;
    }

    /**
     * Returns the offset of the client time from the server time in milliseconds.
     */
    public long getClientServerOffset() {
        return clientServerOffset;
    }

    /**
     * Returns the client time adjusted server time
     */
    public long getServerTime() {
        // This subtracts the offset. With the client at 1,000,500 ms and an offset of 500, it returns
        // 1,000,000.
        return System.currentTimeMillis() - clientServerOffset;
    }

    /**
     * Calculates the server time offset from the client time
     * @param serverTimeSeconds The server time of the server in seconds
     */
    public void calculateClientOffsetFromServer(long serverTimeSeconds) {
        long clientTimeMilliseconds = System.currentTimeMillis();
        // The server time has whole-second resolution. For example, a server time of 1,000 s
        // becomes 1,000,000 ms, and a client time of 1,000,500 ms gives an offset of +500.
        long serverTimeMilliseconds = TimeUnit.MILLISECONDS.convert(serverTimeSeconds, TimeUnit.SECONDS);
        // The offset is positive when the client clock is ahead of the server, and it is 0 until
        // this is first called.
        clientServerOffset = clientTimeMilliseconds - serverTimeMilliseconds;
    }

    public ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

    private void registerSoundListener() {
        onRegisterSounds();
        // Registered once per onInitialize. The handler ignores the event's content.
        EventBus.getInstance().registerEvent(Event.Type.SOUND_VOLUME_CHANGED, (event) -> updateSoundVolume(event));
    }

    private void updateSoundVolume(Event event) {
        // The volume is always re-read from the user's preferences.
        W2ComponentProvider.get().provideAudioManager().setSoundMasterVolume(getUserCenter().getUserPreferences().getSoundEffectsVolume());
    }
}
