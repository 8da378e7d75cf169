/*
 * Loads native ads through the MoPub SDK, keeps the most recent one and reloads on a repeating
 * timer while the ad is shown. setup must run first: it builds the MoPubNative instance,
 * renderers, request parameters and the refresh handler and runnable. start, pause and stop drive
 * the timer, and pause and stop record how far into the refresh interval they were so a later
 * start waits only for what remains. The load listener and the lifecycle methods synchronize on
 * one lock. A loaded ad is announced with a NATIVE_AD_READY event, and getView renders the held ad
 * through AdapterHelper.
 */
package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Model object responsible for fetching and maintaining
 * integration with MoPub native ads.
 */
public class MoPubModel implements INativeAdModel {

    /**
     * Title text read from the ad view at impression time and reused for click and display-attempt
     * tracking; it stays null until an impression finds the title view.
     */
    String adTitle;
    String adPlacement;
    Handler refreshHandler;
    Runnable refreshRunnable;
    RequestParameters requestParameters;
    NativeAd nativeAd;
    MoPubNative moPubNative;
    private MoPubNative.MoPubNativeNetworkListener networkListener;
    private AdapterHelper adapterHelper;
    private ViewBinder viewBinder;
    private MoPubAdRenderer adRenderer;
    /**
     * Read from a dimension resource once, in setup, only while it is still zero.
     */
    private int bannerHeight = 0;
    /**
     * Milliseconds between lastRefreshTime and the moment pause or stop ran; start uses it to post
     * only the remainder of the interval.
     */
    private long elapsedSinceRefresh;
    /**
     * elapsedRealtime value at which the current refresh interval began; start may backdate it by
     * elapsedSinceRefresh.
     */
    private long lastRefreshTime;

    // Local fields
    private final Object lock = new Object();
    /**
     * started and paused together mean: not started, running, or paused; stop clears both.
     */
    private boolean started = false;
    private boolean paused = false;

    /**
     * The controller reacts to NATIVE_AD_READY by calling updateView, which ends in getView.
     */
    final void notifyAdReady() {
        Words2ZTrackHelper.getInstance().countPBDisplayAttempt(adTitle, adPlacement);
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.NATIVE_AD_READY));
    }

    // Interface Methods
    @Override
    public void setup(Activity activity, final NativeAdController controller) {
        // setup runs its body once; later calls do nothing while moPubNative is set.
        if (moPubNative == null) {
            adPlacement = controller.getAdPlacement();
            networkListener = new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public final void onNativeLoad(NativeAd ad) {
                    synchronized (lock) {
                        // nativeAd is read before it is replaced, so the flag is true only for the
                        // first successful load, since nothing resets nativeAd to null.
                        Words2ZTrackHelper.getInstance().countPBSuccessfulAdFetch(nativeAd == null, adPlacement);
                        // Each newly loaded ad replaces the previous one and gets its own event
                        // listener below.
                        nativeAd = ad;
                        if (nativeAd != null) {
                            // Attach listener for impression and click events
                            nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                                @Override
                                public final void onImpression(View view) {
                                    if (view != null) {
                                        View v = view.findViewById(R.id.text_native_ad_title);
                                        if (v != null) {
                                            // Assumes the title view is a TextView.
                                            adTitle = ((TextView) v).getText().toString();
                                            Words2ZTrackHelper.getInstance().countPBImpression(adTitle, adPlacement);
                                        } else {
                                            Words2ZTrackHelper.getInstance().countPBImpression(null, adPlacement);
                                        }
                                    } else {
                                        Words2ZTrackHelper.getInstance().countPBImpression(null, adPlacement);
                                    }

                                }

                                @Override
                                public final void onClick(View view) {
                                    Words2ZTrackHelper.getInstance().countPBClick(adTitle, adPlacement);

                                    // A click turns off the back button through the controller.
                                    controller.setBackButtonEnabled(false);
                                }
                            });
                        }

                        // When offline the event is not sent; start re-sends it for a held ad
                        // after resume, as long as it finds the device connected.
                        if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
                            notifyAdReady();
                        }
                    }
                }

                @Override
                public final void onNativeFail(NativeErrorCode errorCode) {
                    // A failed load schedules nothing itself; a refresh already posted by
                    // requestAd(true) still fires.
                    Words2ZTrackHelper.getInstance().countPBFailAdFetch(nativeAd == null, errorCode.toString(), adPlacement);
                }
            };
            moPubNative = new MoPubNative(activity, controller.getAdUnitId(), networkListener);

            viewBinder = new ViewBinder.Builder(R.layout.native_ad_banner)
                    .iconImageId(R.id.image_native_ad_icon)
                    .titleId(R.id.text_native_ad_title)
                    .callToActionId(R.id.text_native_ad_action)
                    .build();
            adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            // Both renderers share one ViewBinder; getView checks which renderer the loaded ad
            // reports.
            moPubNative.registerAdRenderer(adRenderer);

            GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(viewBinder);
            moPubNative.registerAdRenderer(googlePlayServicesAdRenderer);

            Map<String, Object> localExtras = new HashMap<>();
            localExtras.put("ad_choices_placement", 2);
            moPubNative.setLocalExtras(localExtras);

            if (bannerHeight == 0) {
                bannerHeight = (int) activity.getResources().getDimension(R.dimen.fast_play_banner_height);
            }

            // Request Parameters - WWF Version, Asset Mask
            String keywords = "z_wwfversion:" + ApplicationUtils.getVersionName(Words2Application.getInstance());
            EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                    RequestParameters.NativeAdAsset.TITLE,
                    RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                    RequestParameters.NativeAdAsset.ICON_IMAGE);

            requestParameters = new RequestParameters.Builder()
                    .keywords(keywords)
                    .desiredAssets(desiredAssets)
                    .build();

            adapterHelper = new AdapterHelper(activity, 0, 2);

            refreshHandler = new Handler();
            // Calls requestAd(true), so each refresh posts the next one and the loop goes on until
            // removeCallbacks is called in pause or stop.
            refreshRunnable = new Runnable() {
                @Override
                public final void run() {
                    // Request with a refresh
                    requestAd(true);
                }
            };
        }
    }

    /**
     * The lock is held only while posting; the request body runs later on the UI thread without
     * it.
     */
    final void requestAd(final boolean scheduleRefresh) {
        synchronized (lock) {
            // Force this to be done on the UI thread
            UIUtils.runOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    // Does nothing if setup has not run.
                    if (moPubNative != null && requestParameters != null) {
                        Words2ZTrackHelper.getInstance().countPBFetchAttempt(nativeAd == null, adPlacement);
                        moPubNative.makeRequest(requestParameters);
                        
                        if (scheduleRefresh && refreshHandler != null && refreshRunnable != null) {
                            // Marks when this interval began so pause and stop can measure elapsed
                            // time.
                            lastRefreshTime = SystemClock.elapsedRealtime();
                            refreshHandler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void start() {
        synchronized (lock) {
            // This body runs once per start/stop cycle, and again when resume calls start after
            // a pause.
            if (!started || paused) {
                started = true;
                paused = false;

                if (nativeAd != null && Words2Application.getInstance().getConnectivityManager().isConnected()) {
                    notifyAdReady();
                }

                // Without an ad, requests right away and starts the refresh loop.
                if (nativeAd == null) {
                    // Request with a refresh
                    requestAd(true);
                } else {
                    // Example with a 30000 ms interval: paused 12000 ms after the last refresh,
                    // start backdates lastRefreshTime by 12000 and posts the refresh after 18000
                    // ms. A negative or too large value falls to the branch that waits the full
                    // interval.
                    if (elapsedSinceRefresh >= 0 && elapsedSinceRefresh < Words2Config.getFastModeNativeBannerAdRefresh()) {
                        // Schedule the next ad for the remaining refresh time
                        if (refreshHandler != null) {
                            lastRefreshTime = SystemClock.elapsedRealtime() - elapsedSinceRefresh;
                            refreshHandler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh() - elapsedSinceRefresh);
                        }
                    } else {
                        // Out of range, so reset as if we were fresh
                        elapsedSinceRefresh = 0;
                        if (refreshHandler != null) {
                            lastRefreshTime = SystemClock.elapsedRealtime();
                            refreshHandler.postDelayed(refreshRunnable, Words2Config.getFastModeNativeBannerAdRefresh());
                        }
                    }
                }

            }
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            // Drops any pending refresh so no request fires after stopping.
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(refreshRunnable);
            }

            // If paused, the value recorded by pause is kept rather than remeasured.
            if (started && !paused) {
                elapsedSinceRefresh = SystemClock.elapsedRealtime() - lastRefreshTime;
            }
            started = false;
            paused = false;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // A second pause is ignored, so the elapsed time from the first one is not
            // overwritten.
            if (!paused && started) {
                if (refreshHandler != null) {
                    refreshHandler.removeCallbacks(refreshRunnable);
                }

                elapsedSinceRefresh = SystemClock.elapsedRealtime() - lastRefreshTime;
                paused = true;
            }
        }
    }

    @Override
    public void resume() {
        // start reruns its body only when paused was set by pause.
        start();
    }

    @Override
    public View getView(final ViewGroup parent, View convertView) {
        View v = null;
        // Returns null before setup, before any ad has loaded, or while not started; the view
        // counts a null as a display failure.
        if (parent != null && nativeAd != null && viewBinder != null && started) {
            // Ads rendered by the Google Play Services renderer always get a newly built view
            // instead of reusing convertView.
            if (nativeAd.getMoPubAdRenderer() instanceof GooglePlayServicesAdRenderer) {
                // Must pass null to always re-create a new view!
                convertView = null;
            }

            v = adapterHelper.getAdView(convertView, parent, nativeAd, viewBinder);
        }
        return v;
    }
}
