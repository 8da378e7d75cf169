/*
 * Keeps all ad state in static fields behind a single-constant enum. start fills those fields
 * once, builds a DefaultAdFactory and attaches it as the ad source, and the create methods then
 * delegate to that source. Global targeting is recorded here as well as in the source, so
 * attachAdSource can replay it into any newly attached source. User identity is written into the
 * UserContext held by sZadeContext. setupAmazonPrebidData swaps in a new ZadeContext that keeps
 * that UserContext and adds prebid data. The synchronized static methods all lock the class, so
 * they never interleave.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;

import com.meldelix.sdk.mobileads.auth.AnonymousAuthorizationProvider;
import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.config.AmazonPrebidContext;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.config.UserContext;
import com.meldelix.sdk.mobileads.config.ZadeContext;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Entry point of the mobile ads SDK: started once per process with the app's key, its authorization
 * provider, its delegate and its options; holds the user and global targeting, the tracking callback and the
 * Amazon prebid set-up. Ads are made by the ad source once one is attached (attachAdSource); until then no
 * ad is available and the create methods answer null, which callers treat as "no ad".
 */
public enum MeldelixAdsManager {
    INSTANCE;

    private static final String LOG_TAG = "MeldelixAdsManager";
    /**
     * Preferences file read by getLastFullScreenImpressionDetails. The key below holds text that
     * the AdImpressionDetails String constructor parses.
     */
    private static final String IMPRESSION_DETAILS_SHARED_PREFERENCES = "com.meldelix.sdk.mobileads.ImpressionDetails";
    private static final String LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY = "fullscreenImpressionDetails";
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes. The L suffixes keep the multiplication in long
     * arithmetic.
     */
    private static final long DEFAULT_MEMORY_THRESHOLD = 50L * 1024L * 1024L;

    /**
     * These public flags are volatile, so a write made on one thread is seen by reads on other
     * threads without locking.
     */
    public static volatile boolean isMoatEnabled;
    public static volatile boolean continueLoadingEnabled;
    public static volatile boolean useAdaptiveBannerRotationTime;
    public static volatile boolean mopubBannerCancelBehavior;
    public static volatile boolean mopubWaterfallPipelineFailURLs;
    public static volatile boolean isNimbusEnabled;
    public static volatile boolean isAmazonPrebidEnabled;

    /**
     * Volatile because wasStarted and the create methods read it without taking the class lock.
     */
    private static volatile boolean sStarted;
    /**
     * Holds the application context taken in start, never the caller's Activity.
     */
    private static Context sContext;
    private static String sClientKey;
    private static int sClientVersion;
    private static AnonymousAuthorizationProvider sAuthorizationProvider;
    private static AdsDelegate sAdsDelegate;
    private static ClientConfigOptions sClientConfigOptions;
    /**
     * Starts with a fresh UserContext and no prebid, Nimbus, Radx or MoPub pre-init context.
     * setupAmazonPrebidData replaces the whole object rather than changing it in place.
     */
    private static ZadeContext sZadeContext = new ZadeContext(new UserContext(), null, null, null, null);
    /**
     * Kept apart from the ad source, so values added before a source is attached, or while none is
     * attached, are not lost.
     */
    private static final AdTargetingParameters sGlobalTargeting = new AdTargetingParameters();
    private static AdsTrackDelegate sTrackCallback;
    private static boolean sMopubTrackingEnabled;
    private static AdSource sAdSource;
    private static final List<String> sNetworkDisableList = new ArrayList<>();

    /**
     * What the ad engine offers the manager: it makes the ads and takes the global targeting.
     */
    public interface AdSource {
        InterstitialAd createInterstitialAd(Activity activity, String slotName);

        RewardedAd createRewardedAd(Context context, String slotName);

        BannerView createBannerView(Activity activity, String slotName);

        /**
         * Called once per recorded key when a source is attached, then again on each later add.
         */
        void addGlobalContextParameter(String name, AdTargetingValue value);

        void removeGlobalContextParameter(String name);
    }

    public static synchronized void start(Context context, AnonymousAuthorizationProvider authorizationProvider,
            String clientKey, int clientVersion, AdsDelegate delegate, ClientConfigOptions options) {
        // A second start is ignored even with different arguments. The first call's key, delegate
        // and options stay in place.
        if (sStarted) {
            AdLog.w(LOG_TAG, "start called again; ignored");
            return;
        }
        sContext = context.getApplicationContext();
        sAuthorizationProvider = authorizationProvider;
        sClientKey = clientKey;
        sClientVersion = clientVersion;
        sAdsDelegate = delegate;
        // A null options argument becomes default ClientConfigOptions, so later reads of the
        // options never see null.
        sClientConfigOptions = options == null ? new ClientConfigOptions() : options;
        // ORed with the current value, so a flag already set on the public field is not cleared by
        // options that leave it off.
        isNimbusEnabled = isNimbusEnabled || sClientConfigOptions.isNimbusEnabled();
        isAmazonPrebidEnabled = isAmazonPrebidEnabled || sClientConfigOptions.isAmazonPrebidEnabled();
        sStarted = true;
        // createAdFactory reads sClientKey and sClientVersion, so they must be assigned above.
        // attachAdSource then copies any global targeting added before start into the new factory.
        attachAdSource(createAdFactory(sContext, delegate, sClientConfigOptions));
        // The isEnabled check avoids building the message string when debug logging is off.
        if (AdLog.isEnabled()) AdLog.d(LOG_TAG, "started for client " + clientKey + " version " + clientVersion);
    }

    /**
     * Builds the ad engine's services on one handler thread, hands them to a DefaultAdFactory and starts it.
     */
    private static DefaultAdFactory createAdFactory(Context context, AdsDelegate delegate, ClientConfigOptions options) {
        DefaultAdFactory.DefaultAdFactoryParameters parameters = new DefaultAdFactory.DefaultAdFactoryParameters();
        parameters.mHandlerThread = new HandlerThread("MeldelixAdsThread");
        parameters.mConfiguration = new DefaultAdConfiguration();
        parameters.mRemoteService = new UnreachableAdRemoteService();
        // The order is fixed by the constructor arguments. Storage needs the configuration, the
        // report service needs storage and the remote service, and the credit queue needs the
        // report service. One HandlerThread object is shared by storage and the report service.
        parameters.mLocalStorage = new DefaultAdLocalStorage(parameters.mConfiguration, parameters.mHandlerThread);
        parameters.mReportService = new StoredAdReportService(parameters.mLocalStorage, parameters.mRemoteService,
                parameters.mConfiguration, parameters.mHandlerThread);
        parameters.mIncentivizedCreditQueue = new DefaultIncentivizedCreditQueue(parameters.mReportService,
                parameters.mConfiguration);
        parameters.mClientConfigOptions = options;
        parameters.mAppId = sClientKey;
        parameters.mClientId = sClientVersion;
        DefaultAdFactory factory = new DefaultAdFactory(parameters);
        // The factory is started with the stored context, the delegate and the resolved options
        // before it is returned for attachment.
        factory.start(context, delegate, options);
        return factory;
    }

    public static boolean wasStarted() {
        return sStarted;
    }

    /**
     * Passing null detaches the source, after which the create methods return null. Global
     * targeting stays recorded and is replayed into the next source.
     */
    public static synchronized void attachAdSource(AdSource factory) {
        sAdSource = factory;
        if (factory != null) {
            // keys() returns a copy in insertion order, so values reach the source in the order
            // they were first added.
            for (String key : sGlobalTargeting.keys()) {
                factory.addGlobalContextParameter(key, sGlobalTargeting.getTargetingValue(key));
            }
        }
    }

    public static ZadeContext getZadeContext() {
        return sZadeContext;
    }

    public static InterstitialAd createInterstitialAd(Activity activity, String slotName) {
        // Read once into a local, so a concurrent attachAdSource(null) cannot empty the field
        // between the null check and the call.
        AdSource factory = sAdSource;
        // Returns null when start has not run or no source is attached, so the caller gets no ad
        // rather than an exception.
        return sStarted && factory != null ? factory.createInterstitialAd(activity, slotName) : null;
    }

    public static RewardedAd createRewardedAd(Context context, String slotName) {
        AdSource factory = sAdSource;
        return sStarted && factory != null ? factory.createRewardedAd(context, slotName) : null;
    }

    public static BannerView createBannerView(Activity activity, String slotName) {
        AdSource factory = sAdSource;
        return sStarted && factory != null ? factory.createBannerView(activity, slotName) : null;
    }

    /**
     * Recorded first so a source attached later also gets the value. A repeated key replaces the
     * old value in both places.
     */
    public static synchronized void addGlobalTargetingParameter(String key, AdTargetingValue value) {
        sGlobalTargeting.add(key, value);
        if (sAdSource != null) {
            sAdSource.addGlobalContextParameter(key, value);
        }
    }

    public static synchronized void removeGlobalTargetingParameter(String key) {
        sGlobalTargeting.remove(key);
        if (sAdSource != null) {
            sAdSource.removeGlobalContextParameter(key);
        }
    }

    public static void setUserAuthInfo(String authId, String snzid, String authHash) {
        // These setters write into the UserContext of the current ZadeContext.
        // setupAmazonPrebidData carries that same UserContext into its replacement, so user info
        // survives the swap.
        sZadeContext.getUserContext().setUserAuthInfo(authId, snzid, authHash);
    }

    public static void setGwfId(String gwfId) {
        sZadeContext.getUserContext().setGwfId(gwfId);
    }

    public static void setGwfToken(String gwfToken) {
        sZadeContext.getUserContext().setGwfToken(gwfToken);
    }

    public static void setAppNetworkUserId(String appNetworkUserId) {
        sZadeContext.getUserContext().setAppNetworkUserId(appNetworkUserId);
    }

    public static void setFacebookId(String facebookId) {
        sZadeContext.getUserContext().setFacebookId(facebookId);
    }

    public static void setFacebookToken(String facebookToken) {
        sZadeContext.getUserContext().setFacebookToken(facebookToken);
    }

    public static void setTrackCallback(AdsTrackDelegate callback) {
        sTrackCallback = callback;
    }

    public static void setMopubTrackingEnabled(boolean enabled) {
        sMopubTrackingEnabled = enabled;
    }

    /**
     * Hands a tracking event to the app's callback, if one is set.
     */
    public static void makeTrackCall(String eventType, String message, String eventId, String adStatus,
            String adFormat, String networkName, String networkInfo, String extraInfo1) {
        // Copied to a local so a concurrent setTrackCallback(null) cannot turn the check into a
        // null call.
        AdsTrackDelegate callback = sTrackCallback;
        if (callback != null) {
            callback.makeTrackCall(eventType, message, eventId, adStatus, adFormat, networkName, networkInfo, extraInfo1);
        }
    }

    /**
     * The last full-screen impression, as the ads' local storage keeps it; null before the first one.
     */
    public static AdImpressionDetails getLastFullScreenImpressionDetails(Context context) {
        String details = context.getSharedPreferences(IMPRESSION_DETAILS_SHARED_PREFERENCES, Context.MODE_PRIVATE)
                .getString(LAST_FULL_SCREEN_IMPRESSION_DETAILS_KEY, null);
        // A missing key returns null directly instead of building details with every field empty.
        return details == null ? null : new AdImpressionDetails(details);
    }

    /**
     * Alternate spelling that returns the same result as getLastFullScreenImpressionDetails.
     */
    public static AdImpressionDetails getLastFullscreenImpressionDetails(Context context) {
        return getLastFullScreenImpressionDetails(context);
    }

    /**
     * Free memory (bytes) below which ads are not loaded.
     */
    public static long getMemoryThreshold() {
        // Always the fixed 50 MiB constant; nothing in this class changes it.
        return DEFAULT_MEMORY_THRESHOLD;
    }

    /**
     * An instance method, called on INSTANCE. It locks the list and returns an unmodifiable
     * snapshot, so later changes never show in it and callers cannot alter it.
     */
    public List<String> getNetworkDisableList() {
        synchronized (sNetworkDisableList) {
            return Collections.unmodifiableList(new ArrayList<>(sNetworkDisableList));
        }
    }

    public static boolean isAmazonPrebidEnabled() {
        // Needs both the flag and a prebid context. If options turned the flag on in start but
        // setupAmazonPrebidData never succeeded, this returns false.
        return isAmazonPrebidEnabled && sZadeContext.getAmazonPrebidContext() != null;
    }

    /**
     * Reads the prebid data of each ad unit; true when at least one ad unit was usable, which also turns
     * Amazon prebid on.
     */
    public static synchronized boolean setupAmazonPrebidData(String amazonAppKey, JSONArray configDataArray) {
        if (amazonAppKey == null || configDataArray == null) {
            return false;
        }
        HashMap<String, AmazonPrebidConfigData> configData = new HashMap<>();
        // Entries that are not objects, or that fromJSON turns into null, are skipped. A later
        // entry with the same ad unit id replaces an earlier one.
        for (int i = 0; i < configDataArray.length(); i++) {
            JSONObject item = configDataArray.optJSONObject(i);
            AmazonPrebidConfigData data = item == null ? null : AmazonPrebidConfigData.fromJSON(amazonAppKey, item);
            if (data != null) {
                configData.put(data.getAdUnitId(), data);
            }
        }
        // With nothing usable, for example an array holding only strings, the current context and
        // flag stay unchanged.
        if (configData.isEmpty()) {
            return false;
        }
        ZadeContext current = sZadeContext;
        // The new ZadeContext keeps the user, Nimbus, Radx and MoPub pre-init contexts. A second
        // successful call replaces the previous prebid data wholesale rather than merging with it.
        sZadeContext = new ZadeContext(current.getUserContext(), new AmazonPrebidContext(amazonAppKey, configData),
                current.getNimbusContext(), current.getRadxContext(), current.getMoPubPreinitContext());
        // Only turns the flag on; nothing in this class turns it off.
        isAmazonPrebidEnabled = true;
        return true;
    }

    public static HashMap<String, AmazonPrebidConfigData> getAmazonPrebidConfigData() {
        AmazonPrebidContext context = sZadeContext.getAmazonPrebidContext();
        // Returns null while the current ZadeContext holds no prebid context.
        return context == null ? null : context.getConfigData();
    }
}
