/*
 * Abstract application base that a concrete game app fills in with server URLs, ids, ad slot names
 * and other per-build settings through its abstract methods. The parent lifecycle first calls
 * onPreInitialize, which publishes the static instance. It then calls onInitialize, which builds
 * the dependency component and sets up the API client, feature manager, tracking, ZLMC, event
 * listeners and Facebook, and finally records the signed-in user for cookies. After that the
 * instance serves shared state: a lazily created push manager, a splash flag, exception logging,
 * and a client-server clock offset that calculateClientOffsetFromServer sets and the time getters
 * read.
 */
package com.meldelix.wwf3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldelix.words2.W2ComponentProvider;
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
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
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

public abstract class WFApplication extends BaseApplication implements ZTrackReporter {

    private static final String logTag = "WFApplication";
    /**
     * Set in onPreInitialize; getInstance returns null until that step has run.
     */
    private static WFApplication instance;

    protected PushNotifManager pushNotifManager;
    protected ExceptionLogger exceptionLogger = new ExceptionLogger();
    /**
     * False until setShownSplash is called, and held only in memory for the life of the process.
     */
    private boolean shownSplash;
    @Inject protected ZTrackManager zTrackManager;
    @Inject protected FacebookManager facebookManager;

    @Inject protected IFeatureManager featureManager;

    /**
     * Device clock minus server clock in milliseconds; it stays zero until
     * calculateClientOffsetFromServer runs, so until then the time getters return plain device
     * time.
     */
    private long serverTimeOffset;

    public static WFApplication getInstance() {
        return instance;
    }

    public String getDAPIAuthToken() {
        // Returns null when there is no GamesWithFriends session; otherwise it looks the session
        // up a second time and returns its DAPI token.
        if (UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends) == null) {
            return null;
        }
        return UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends).getDapiToken();
    }

    public abstract void initDxComponent();

    public abstract ILocalStorage getLocalStorage();

    public GameCenter getGameCenter() {
        return W2ComponentProvider.get().provideGameCenter();
    }

    public abstract String getDapiServerUrl();

    public abstract boolean isProdServer(String serverUrl);

    public abstract String getForcedUpgradeUrl(boolean requestVisualUpgrade);

    public abstract boolean isUpgradeRequired();

    public abstract String getServerConfigUrl();

    public abstract JSONObject getSupportedGameVersions();

    public abstract String getGameName();
    public abstract String getGameType();

    public abstract String getNetworkAccountRoute();

    public abstract String getFacebookAppId();
    public abstract String getFacebookUrl();

    @Override
    public abstract int getMeldelixAppId();

    public abstract int getMeldelixWordsAppId();

    public abstract int getCoerceGameId();

    public abstract String getGWFServerUrl();

    public abstract String getTabletBannerAdSlotName();

    public abstract String getMobileAdsBannerAdSlotName();

    public abstract String getMobileAdsBannerTopAdSlotName();

    public abstract String getMobileAdsInterstitialAdSlotName();

    public abstract String getMobileAdsRewardedAdSlotName();

    public abstract String getMobileAdsInterstitialVideoAdSlotName();

    public abstract String getBuildInformation();

    public abstract boolean shouldShowAds();

    public abstract boolean shouldShowBannerAds();

    public abstract String getHelpshiftApplicationId();

    public abstract String getHelpshiftAPIKey();

    public abstract String getHelpshiftAppName();

    public abstract String getScreenshot2MailRecipient();

    public abstract String getApplicationName();

    protected abstract PushNotifManager createNewPushNotifManager();

    public abstract int getZTrackClientId();

    public abstract void onRegisterSounds();

    public abstract boolean hasPermanentNoAds();

    protected abstract void reportOnceASessionData();

    public abstract AppSku getAppSku();

    /**
     * Default suffix passed to ZLMC in initZLMC; subclasses may override it.
     */
    public String getAuthoritySuffix() {return "words2";}

    @Override
    public void onCreate() {
        // The words2 WFApplication this chain now extends runs onPreInitialize, onInitialize and
        // onPostInitialize from its own onCreate, once.
        super.onCreate();
    }

    protected void onInitialize() {
        // Called first, because every later step in this method reads the injected managers or
        // W2ComponentProvider.
        initDxComponent();

        attemptMigration();

        // The API client id and user agent are set before the feature manager and tracking start.
        MeldelixApiBaseProvider.setClientId(getZTrackClientId());
        MeldelixApiBaseProvider.setUserAgent(W2ComponentProvider.get().provideUserAgent().getUserAgent());

        // Starts the feature manager with an empty list and a null third argument.
        featureManager.initialize(this, new ArrayList<>(), null);

        // Copies the tracking ids, server URL and queue, cache and session limits from Config into
        // the shared ZTrackConfig singleton before zTrackManager.init receives it.
        ZTrackConfig zTrackConfig = ZTrackConfig.getInstance();
        zTrackConfig.mZTrackClientId = getZTrackClientId();
        zTrackConfig.mZTrackGameId = getMeldelixAppId();
        zTrackConfig.mZTrackServerUrl = getGWFServerUrl();
        zTrackConfig.mZTrackQueueLength = Config.getZTrackQueueLength();
        zTrackConfig.mZTrackCacheLength = Config.getZTrackCacheLength();
        zTrackConfig.mZTrackQueueLengthOffline = Config.getZTrackQueueLengthOffline();
        zTrackConfig.mZTrackCacheLengthOffline = Config.getZTrackCacheLengthOffline();
        zTrackConfig.mZTrackOverrideTimestamp = Config.getZTrackOverrideTimestamp();
        zTrackConfig.mZTrackSessionTimeoutSecs = Config.getZTrackSessionTimeoutSecs();
        zTrackManager.init(this, getGameType(), zTrackConfig);
        // Registers this application as a reporter; onTerminate removes it again.
        zTrackManager.registerZTrackReporter(this);

        initZLMC();

        // Register sounds and event listeners off the main thread
        UIUtils.runOnBackgroundThread(() -> registerEventListeners());

        // Initialize Facebook
        long maxFacebookInitWaitTime = Config.getFacebookSdkInitTimeout();
        // The same object is handed to facebookManager.init and then waited on below.
        final Object lock = new Object();
        facebookManager.init(this, getFacebookAppId(), lock);
        // Waits only when the SDK is not ready right after init. lock.wait returns on a notify or
        // after the Config timeout in milliseconds, and a timeout of zero makes it wait without
        // limit.
        if (!facebookManager.isInitialized()) {
            synchronized (lock) {
                try {
                    lock.wait(maxFacebookInitWaitTime);
                } catch (InterruptedException e) {
                    Log.e(logTag, "Interrupted while waiting for Facebook SDK to initialize", e);
                }
            }
            // If the SDK is still not ready after the wait, the delay is reported through
            // caughtException with the waited milliseconds, and start-up continues anyway.
            if (!facebookManager.isInitialized()) {
                caughtException(new Exception("Facebook SDK NOT initialized, waited " + maxFacebookInitWaitTime + " millis"));
            }
        }
        // Hands the current user to the cookie jar; when getUser throws UserNotFoundException the
        // cookie jar is not updated and start-up carries on.
        try {
            WFCookieJar.setAuthenticatedUser(getUserCenter().getUser());
        } catch (UserNotFoundException e) {
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the registerZTrackReporter call made in onInitialize.
        zTrackManager.deregisterZTrackReporter(this);
    }

    protected void onPreInitialize() {
        super.onPreInitialize();
        // Runs before onInitialize, so code started from there can already call getInstance.
        instance = this;
    }

    protected void onPostInitialize() {
    }

    protected void attemptMigration() {
    }

    public String getJumpUrl(String notificationUrl) {
        // Example: with game name G and GooglePlayStoreFree, a URL u becomes
        // u?bundle=GAndroid&version= followed by the app's version name.
        return notificationUrl +
                "?bundle=" + getGameName() + getAppSku().getAppSkuQualifierString() +
                "&version=" + ApplicationUtils.getVersionName(this);
    }

    @Override
    public synchronized void caughtException(final Throwable e) {
        exceptionLogger.caughtException(e);
    }

    @Override
    public void addReactNativeInterceptors(OkHttpClient.Builder builder) {

    }

    public boolean canShowInlineNotifications() {
        return true;
    }

    @Override
    public void addDebugInterceptors(OkHttpClient.Builder builder) {
        // No-op.
    }

    @Override
    public void reportOnceASessionData(final Context context){
        // Each call starts a new minimum-priority thread named zTrackOnceASessionThread that runs
        // the abstract reportOnceASessionData, so the caller never blocks on the report.
        new Thread() {
            @Override
            public final void run() {
                setName("zTrackOnceASessionThread");
                setPriority(Thread.MIN_PRIORITY);
                reportOnceASessionData();
            }
        }.start();
    }

    public boolean hasShownSplash() {
        return shownSplash;
    }

    public void setShownSplash(final boolean shownSplash) {
        this.shownSplash = shownSplash;
    }

    protected void initZLMC() {
        ZLMC.getInstance().init(getApplicationContext(), String.valueOf(getMeldelixWordsAppId()), getAuthoritySuffix());
    }

    public PushNotifManager getPushNotifManager() {
        // Created through createNewPushNotifManager on the first call and reused after that.
        if (pushNotifManager == null) {
            pushNotifManager = createNewPushNotifManager();
        }
        return pushNotifManager;
    }


    /**
     * Returns the client's current time adjusted by the client-server offset.
     *
     * @return the adjusted time in milliseconds.
     */
    public long getClientServerAdjustedTime() {
        // Subtracting the offset turns device time into server time;
        // calculateClientOffsetFromServer has a worked example.
        return System.currentTimeMillis() - serverTimeOffset;
    }

    /**
     * @return The client-server time offset in milliseconds.
     */
    public long getClientServerOffset() {
        return serverTimeOffset;
    }

    public long getServerTime() {
        // Computes the same value as getClientServerAdjustedTime.
        return System.currentTimeMillis() - serverTimeOffset;
    }

    /**
     * Calculates time offset between clients time and server time.
     *
     * @param serverTimeInSecs Server's UTC timestamp in seconds
     */
    public void calculateClientOffsetFromServer(long serverTimeInSecs) {
        // The offset is device milliseconds minus server milliseconds. Example: device time
        // 1,000,500 ms and server time 1,000 s give 1,000,500 - 1,000,000 = 500, so getServerTime
        // later returns device time minus 500. Because the input has whole-second precision, the
        // offset can differ from the true skew by up to a second.
        serverTimeOffset = System.currentTimeMillis() - TimeUnit.MILLISECONDS.convert(serverTimeInSecs,
                                                                                      TimeUnit.SECONDS);
    }

    public ExceptionLogger getExceptionLogger() {
        return exceptionLogger;
    }

    // Register sounds and any events that we want to listen to
    private void registerEventListeners() {
        // Runs on the background thread started in onInitialize, so sounds may still be
        // registering after onInitialize has returned.
        onRegisterSounds();

        // When USER_CENTER_INIT fires, clearActivityContext applies the user's sound-effects
        // volume.
        EventBus.getInstance().registerEvent(Event.Type.USER_CENTER_INIT,
                                             event -> clearActivityContext(event));
    }

    // Event fired when the user object is first initialized
    private void clearActivityContext(final Event event) {
		//Update the audio manager with the sound preferences
        W2ComponentProvider.get().provideAudioManager().setSoundMasterVolume(getUserCenter().getUserPreferences().getSoundEffectsVolume());
    }

    /**
     * Build variant made of a qualifier string, the store the app was installed from, and a client
     * id. The qualifier is appended to the game name in jump URLs and client strings.
     * GooglePlayStoreFree and GooglePlayStoreFreeTabletW3 share the Android qualifier, and both
     * tablet entries share client id 13.
     */
    public enum AppSku {
        GooglePlayStoreFree("Android", InstallationSource.GooglePlayStore, 3),
        GooglePlayStoreFreeTablet("AndroidTablet", InstallationSource.GooglePlayStore, 13),
        GooglePlayStoreFreeTabletW3("Android", InstallationSource.GooglePlayStore, 13),
        AmazonAppstoreFree("AndroidAmazon", InstallationSource.AmazonAppstore, 24);

        private final String mAppSkuQualifierString;
        private final InstallationSource mInstallationSource;
        private int mClientId = 0;

        private AppSku(final String appSkuQualifierString, final InstallationSource installationSource, final int clientId) {
            mAppSkuQualifierString = appSkuQualifierString;
            mInstallationSource = installationSource;
            mClientId = clientId;
        }

        public final String getAppSkuQualifierString() {
            return mAppSkuQualifierString;
        }

        public final InstallationSource getInstallationSource() {
            return mInstallationSource;
        }

        public final int getClientId() {
            return mClientId;
        }
    }


    /**
     * Store that an AppSku comes from, returned by AppSku.getInstallationSource.
     */
    public enum InstallationSource {
        // Package was installed through Google Play Store.
        GooglePlayStore,

        // Package was installed through Amazon Apps.
        AmazonAppstore
    }

}
