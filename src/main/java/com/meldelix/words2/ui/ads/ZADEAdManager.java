package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.amazon.device.ads.AdRegistration;
import com.meldelix.sdk.mobileads.AdImpressionDetails;
import com.meldelix.sdk.mobileads.AdTargetingValue;
import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.RewardedAd;
import com.meldelix.sdk.mobileads.RewardedAdDelegate;
import com.meldelix.sdk.mobileads.auth.ZapAnonymousAuthorization;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.zlmc.domain.UserSession;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.Utils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dagger-provided singleton. start() is synchronized and guarded by wasStarted(), so repeated
 * calls after a successful start do nothing.
 */
@Singleton
public final class ZADEAdManager implements EventBus.IEventHandler {
    private final static String logTag = GameCenter.class.getSimpleName();
    private AdsDelegate adsDelegate = new ZADEAdsDelegate(this);

    @Inject
    ZADEAdManager() {
    }

    /**
     * Accessor for singleton instance
     *
     * @return singleton instance
     */
    public static ZADEAdManager sharedInstance() {
        // Resolved through the DI component, so every caller gets the instance the graph holds.
        return W2ComponentProvider.get().provideZADEAdManager();
    }

    /**
     * Start ZADE using client key and version
     *
     * @param context
     * @param clientKey
     * @param clientVersion
     */
    public final synchronized void start(final Context context, final String clientKey, int clientVersion) {

        // Any exception during setup is logged and swallowed, so the app keeps running; the
        // started event below is then not dispatched.
        try {
            if (!MeldelixAdsManager.wasStarted()) {
                // Moat stays off when the optimization is absent; getVariable is only called on a
                // non-null optimization.
                Optimization mopubMoatOptimization = EOSManager.getInstance().getOptimization("wwf2_moat_support");
                MeldelixAdsManager.isMoatEnabled = mopubMoatOptimization != null
                        && mopubMoatOptimization.getVariable("on", false);

                final ClientConfigOptions configOptions = new ClientConfigOptions();
                configOptions.setDevelopmentModeEnabled(false);
                configOptions.setShouldInitFuseRewardedAds(false);
                // Hidden banner loading defaults to on when the EOS variable is missing, unlike
                // the other flags here, which default to off.
                configOptions.setBannerHiddenLoadEnabled(EOSManager.getOptimizationVariable(
                        EOSManager.getInstance().getOptimization("wwf2_zade_banner_hidden_load"), "on", true));

                MeldelixAdsManager.continueLoadingEnabled = EOSManager.getOptimizationVariable(
                        EOSManager.getInstance().getOptimization("wwf2_interstitial_continue_loading"), "continue_loading_2", false);

                // Enable adaptive rotation logic
                MeldelixAdsManager.useAdaptiveBannerRotationTime = EOSManager.getOptimizationVariable(
                        EOSManager.getInstance().getOptimization("wwf2_banner_improvements"), "adaptive_rotate", false);

                MeldelixAdsManager.start(
                        context,
                        ZapAnonymousAuthorization.getSharedInstance(clientKey),
                        clientKey,
                        clientVersion,
                        adsDelegate,
                        configOptions);

                // If no session exists yet, auth info is deferred: this object listens for
                // AUTH_CONTEXT_SET and applies the info in onEventDispatched.
                UserSession session = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);
                if (session != null) {
                    MeldelixAdsManager.setUserAuthInfo(session.mSnId.toString(), session.mZid, session.getDapiToken());
                } else {
                    EventBus.getInstance().registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
                }

                // mediator comes from EOS, defaulting to mopub
                Optimization zadeMediatorOptimization = EOSManager.getInstance().getOptimization("wwf2_zade_mediator");
                // Sent to the ad server as a global targeting parameter; with no EOS value this
                // gives "client.mediator" = "mopub".
                final String currentMediator = EOSManager.getOptimizationVariable(zadeMediatorOptimization, "mediator", "mopub");
                MeldelixAdsManager.addGlobalTargetingParameter("client.mediator", new AdTargetingValue(currentMediator));

                // Mopub banner cancel behavior
                Optimization mopubBannerOptimization = EOSManager.getInstance().getOptimization("wwf2_mopub_improvements");
                // When the optimization is absent, the SDK field keeps whatever value it already
                // had.
                if (mopubBannerOptimization != null) {
                    MeldelixAdsManager.mopubBannerCancelBehavior = mopubBannerOptimization.getVariable("cancel_banner", false);
                }

                // Mopub waterfall pipeline fail URLs
                MeldelixAdsManager.mopubWaterfallPipelineFailURLs = EOSManager.getOptimizationVariable(
                        EOSManager.getInstance().getOptimization("wwf2_banner_improvements"), "mopub_pipeline", false);

                setUpAmazonHeaderPrebidIfEnabled(context);

                // Reached only when setup finished without an exception, after all configuration
                // above.
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZADE_AD_MANAGER_STARTED));
            }
        } catch (Exception e) {
            Log.e(logTag, "MeldelixAdManager failed to start: " + e.getLocalizedMessage());
        }
    }

    /**
     * Sets up Amazon header prebid when the EOS flag is on; start() runs it, and it can run again
     * once an ads session has started.
     */
    public final void setUpAmazonHeaderPrebidIfEnabled() {
        setUpAmazonHeaderPrebidIfEnabled(Words2Application.getInstance());
    }

    private void setUpAmazonHeaderPrebidIfEnabled(final Context context) {
        // Amazon prebid setup
        final Optimization prebidOpt = EOSManager.getInstance().getOptimization("wwf2_amazon_prebid");
        // Amazon prebid runs only when the EOS flag is on. Every failure below is reported
        // through countZADETracking as "failed" and does not stop the rest of start().
        if (EOSManager.getOptimizationVariable(prebidOpt, "enabled", false)) {

            final Optimization zadeTrackingOpt = EOSManager.getInstance().getOptimization("wwf2_zade_tracking");
            final boolean zadeTrackingAlreadyEnabled = EOSManager.getOptimizationVariable(zadeTrackingOpt, "on", false);
            // The track callback is installed here only when wwf2_zade_tracking is off.
            if (!zadeTrackingAlreadyEnabled) {
                MeldelixAdsManager.setTrackCallback(new ZADEAdsTrackCallback(this));
            }

            final Words2ZTrackHelper words2ZTrackHelper = Words2ZTrackHelper.getInstance();
            final WordsSku sku = Words2Application.getInstance().getWordsSku();
            String amazonAppKey;
            // Each SKU maps to its own Amazon app key. An unlisted SKU falls to "unknown",
            // which the check below treats as invalid.
            switch (sku) {
                case Words1:
                    amazonAppKey = "YOUR_AMAZON_APP_KEY_WORDS1";
                    break;

                case Words2:
                    amazonAppKey = "YOUR_AMAZON_APP_KEY_WORDS2";
                    break;

                case Words3:
                    amazonAppKey = "YOUR_AMAZON_APP_KEY_WORDS3";
                    break;

                default:
                    amazonAppKey = "unknown";
                    break;
            }

            // Check if we have a valid app key
            if (amazonAppKey.equalsIgnoreCase("") || amazonAppKey.equalsIgnoreCase("unknown")) {
                words2ZTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed",
                        "game: invalid amazon app key", "amazon:unknown", null, null, null);

            } else {
                // Id reported with every prebid event below, formed as "amazon:" followed
                // by the key.
                final String client_app_id = "amazon:" + amazonAppKey;

                // Get the config data holding the amazon ad unit data
                final String configData = prebidOpt.getVariable("configData");
                // An empty JSON object counts as missing. The comparison ignores case but
                // not whitespace, so "{ }" goes on to parsing.
                if ((null == configData) || configData.equalsIgnoreCase("{}")) {
                    words2ZTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed",
                            "game: config-data missing", client_app_id, null, null, null);

                } else {
                    JSONArray configDataArray = null;
                    try {
                        final JSONObject configDataJson = new JSONObject(configData);
                        // A missing or non-array "amazonAdUnitData" makes getJSONArray
                        // throw JSONException, which lands in the catch below.
                        configDataArray = configDataJson.getJSONArray("amazonAdUnitData");
                        if (null == configDataArray) {
                            words2ZTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed",
                                    "game: config-data invalid", client_app_id, null, null, null);
                        }

                    } catch (final JSONException e) {
                        words2ZTrackHelper.countZADETracking("ads_prebid", "initialize_library", "failed",
                                "game: config-data parsing error", client_app_id, null, null, null);
                    }

                    // configDataArray stays null after any failure above, so setup is
                    // skipped once that failure has been counted.
                    if (null != configDataArray) {
                        // configure for valid app key and the config data
                        if (MeldelixAdsManager.setupAmazonPrebidData(amazonAppKey, configDataArray)) {
                            AdRegistration.getInstance(amazonAppKey, context);
                            words2ZTrackHelper.countZADETracking("ads_prebid", "initialize_library", "started",
                                    null, client_app_id, null, null, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onEventDispatched(final Event event) {
        // Completes the auth deferred by start(). The handler stays registered until a session
        // exists and the SDK was started, so a later AUTH_CONTEXT_SET retries.
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET:
                UserSession session = UserSessionManager.getInstance().getSession(SocialUtil.SNID.GamesWithFriends);
                if (session != null) {
                    if (MeldelixAdsManager.wasStarted()) {
                        MeldelixAdsManager.setUserAuthInfo(session.mSnId.toString(), session.mZid, session.getDapiToken());
                        EventBus.getInstance().deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
                    }

                }
                break;
            default:
                break;
        }
    }

    // ==========================================
    // Ad Helpers
    // ==========================================

    /**
     * Return a new banner view ad
     *
     * @return new ad, or null
     */
    public final BannerView getBannerAd(final Activity activity, final String adSlotName) {
        // Null until the SDK was started; displayBannerAd and dismissBannerAd accept null.
        return MeldelixAdsManager.wasStarted()
                ? MeldelixAdsManager.createBannerView(activity, adSlotName)
                : null;
    }

    /**
     * Return a new interstitial ad
     *
     * @return new ad, or null if ads were not started
     */
    public final InterstitialAd getInterstitialAd(final Activity activity) {
        // The slot name comes from the application, and createInterstitialAd sets an override
        // before calling this.
        return MeldelixAdsManager.wasStarted()
                ? MeldelixAdsManager.createInterstitialAd(activity, Words2Application.getInstance().getMobileAdsInterstitialAdSlotName())
                : null;
    }

    /**
     * Banner ads are not precached; does nothing
     *
     * @param adBanner
     */
    public final void precacheBannerAd(BannerView adBanner) {
    }

    /**
     * Let clients precache ads, if they wish
     *
     * @param adInterstitial
     */
    public final void precacheInterstitialAd(InterstitialAd adInterstitial) {
        if (null != adInterstitial) {
            adInterstitial.precache();
        }
    }

    /**
     * Add the given banner ad to the parent layout
     *
     * @param adBanner
     * @param parentLayout
     */
    public final void displayBannerAd(BannerView adBanner, ViewGroup parentLayout) {
        if (null != adBanner) {
            try {
                // A failure to attach, such as a banner that already has a parent or a null
                // layout, is logged and not rethrown.
                parentLayout.addView(adBanner);
            } catch (Throwable throwable) {
                Log.w(logTag, "Error adding ad to ad container.", throwable);
            }
        }
    }

    /**
     * Track the attempt and show the given interstitial
     *
     * @param adInterstitial
     */
    public final void displayInterstitialAd(InterstitialAd adInterstitial) {
        if (null != adInterstitial) {
            // The attempt is counted before show(), so it is recorded even if showing fails.
            Words2ZTrackHelper.getInstance().countAdAttemptInterstitial(
                    adInterstitial.getRequestId(),
                    Words2Application.getInstance().getMobileAdsInterstitialAdSlotName()
            );
            adInterstitial.show();
        }
    }

    /**
     * Destroy (unload) this banner ad, freeing resources
     *
     * @param adBanner
     */
    public final void dismissBannerAd(BannerView adBanner) {
        if (null != adBanner) {
            adBanner.destroy();
        }
    }

    /**
     * Destroy (unload) this interstitial ad, freeing any resources
     *
     * @param adInterstitial
     */
    public final void dismissInterstitialAd(InterstitialAd adInterstitial) {
        if (null != adInterstitial) {
            adInterstitial.destroy();
        }
    }

    /**
     * @return version of mobile ads (SDK) being used by the app
     */
    public final String getMobileAdsVersion() {
        return "5.5.2";
    }

    /**
     * Always accepts; the argument is never inspected.
     */
    protected final boolean isCreditValid(Object creditObject) {
        return true;
    }

    /**
     * Returns null when the activity is not valid or ads were not started.
     */
    public final InterstitialAd createInterstitialAd(InterstitialAdDelegate delegate, String slotName, Activity activity, boolean precache) {

        if (Utils.isActivityContextValid(activity, true)) {
            // The override is set before getInterstitialAd reads the slot name, and it stays set
            // even if no ad is returned.
            Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(slotName);
            final InterstitialAd inter = sharedInstance().getInterstitialAd(activity);
            if (inter != null) {
                // The delegate is set before precache() starts loading.
                inter.setDelegate(delegate);
                if (precache) {
                    inter.precache();
                }

                return inter;
            }
        }
        return null;
    }

    public final String getMobileAdsInterstitialVideoAdSlotName() {
        return "MOB_WWF3_I12_SOLOSERIES";
    }

    /** The kind of ad an impression log line is about. */
    public enum AdType {
        BANNER, INTERSTITIAL, REWARDED
    }

    /** The point in an ad's life an impression log line is about. */
    public enum AdStatus {
        LOADED, DISPLAYED
    }

    /**
     * Start ZADE with the given delegate in place of the default one.
     */
    public final synchronized void start(final Context context, final String clientKey, int clientVersion, AdsDelegate delegate) {
        if (delegate != null) {
            adsDelegate = delegate;
        }
        start(context, clientKey, clientVersion);
    }

    /**
     * The delegate the app hands the ads SDK when nothing else is wanted: credits go to the
     * shared manager.
     */
    public static AdsDelegate createDefaultAdsDelegate() {
        return new ZADEAdsDelegate(sharedInstance());
    }

    public final boolean wasStarted() {
        return MeldelixAdsManager.wasStarted();
    }

    /**
     * Credits earned by watching a rewarded ad. The reward itself is granted by the rewarded-ad
     * flow that showed the ad; here a valid credit is only logged.
     */
    public final void processCredit(IncentivizedCredit incentivizedCredit) {
        if (incentivizedCredit != null && isCreditValid(incentivizedCredit)) {
            Log.i(logTag, "Rewarded ad credit for slot " + incentivizedCredit.getAdSlotName());
        }
    }

    /**
     * Interstitials come through the ads SDK's own slots, not through a PAL ad loader.
     */
    public final boolean isUsingPALForInterstitial() {
        return false;
    }

    /**
     * A new interstitial that asks for its ad at once: callers show it once loaded (the prestitial on onLoadedAd)
     * and make a new one to precache the next.
     */
    public final InterstitialAd createInterstitialAd(InterstitialAdDelegate delegate, String slotName, Activity activity) {
        return createInterstitialAd(delegate, slotName, activity, true);
    }

    /**
     * A rewarded ad of the slot with the delegate set, not yet precached; null when the activity
     * is not valid or ads were not started.
     */
    public final RewardedAd createRewardedAd(RewardedAdDelegate delegate, String slotName, Activity activity) {
        if (Utils.isActivityContextValid(activity, true) && MeldelixAdsManager.wasStarted()) {
            final RewardedAd rewarded = MeldelixAdsManager.createRewardedAd(activity, slotName);
            if (rewarded != null) {
                rewarded.setDelegate(delegate);
                return rewarded;
            }
        }
        return null;
    }

    /**
     * Leaves a crash-report breadcrumb naming the ad type, its status and the last full screen
     * impression the SDK saw.
     */
    public final void logAdImpressionDataToBugsnag(Context context, AdType adType, AdStatus adStatus) {
        AdImpressionDetails details = MeldelixAdsManager.wasStarted() ? MeldelixAdsManager.getLastFullScreenImpressionDetails(context) : null;
        new ExceptionLogger().log("ad_" + adType.name().toLowerCase() + "_" + adStatus.name().toLowerCase(),
                details != null ? details.toString() : "no impression details");
    }
}
