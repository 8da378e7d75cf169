/*
 * Loads an interstitial made of two parts at once: a cobranded template view from one ad unit and
 * native ad assets from another. It reports the interstitial as loaded only once both parts are
 * in. loadInterstitial checks its inputs and registers a broadcast receiver under the broadcast
 * identifier, then starts both loads. The two loaders call back into the four listener methods,
 * which store each part in AdCache under a per-load requestId and use two failure flags so that a
 * failed load is reported once. showInterstitial passes that requestId on to MeldelixCNAActivity,
 * and onInvalidate unregisters the receiver.
 */
package com.meldelix.sdk.cna;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.AdReport;
import com.mopub.common.Preconditions;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.RequestParameters.NativeAdAsset;
import com.meldelix.wwf2.free.AdCache;
import com.meldelix.sdk.mobileads.util.AdLog;
import com.meldelix.wwf2.free.CachedAd;
import com.meldelix.wwf2.free.CobrandLoader;
import com.meldelix.wwf2.free.NativeAdListener;
import com.meldelix.wwf2.free.TemplateAdListener;

import java.util.EnumSet;
import java.util.Map;
import java.util.UUID;

public class MeldelixCNACustomEventInterstitial extends CustomEventInterstitial implements NativeAdListener, TemplateAdListener {

    private AdReport adReport;
    private String creativeId;
    /**
     * Copied from localExtras; it keys the broadcast receiver and is passed to the activity at
     * show time.
     */
    private long broadcastIdentifier;

    private CNANativeAdLoader nativeAdLoader;
    private CobrandLoader cobrandLoader;

    private EventForwardingBroadcastReceiver broadcastReceiver;
    /**
     * Set only after all checks pass, and read later by showInterstitial and the event logging in
     * the callbacks.
     */
    Context context;
    private CustomEventInterstitialListener interstitialListener;
    /**
     * Start of the whole two-part load, used to time the final success or failure event.
     */
    private long loadStartTime = 0;
    /**
     * A fresh UUID for each load; it keys this load's AdCache entry and tags every event.
     */
    String requestId;

    /**
     * Each flag is set by a failure callback. Once one part has failed, the other part's success
     * is ignored and its failure is not reported a second time.
     */
    private boolean templateFailed = false;
    private boolean nativeAdFailed = false;

    @Override
    public void loadInterstitial(Context context, CustomEventInterstitialListener customEventInterstitialListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        Preconditions.checkNotNull(context);
        requestId = UUID.randomUUID().toString();
        loadStartTime = System.currentTimeMillis();

        MeldelixCNAEvent.create("load_ad", "attempt")
                .withRequestId(requestId)
                .withContext(context);

        // Needs an Activity context, a listener and serverExtras. With a null listener nothing is
        // reported, because there is no one to tell.
        if (!(context instanceof Activity && customEventInterstitialListener != null && serverExtras != null)) {

            if (customEventInterstitialListener != null) {
                String message = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR.toString();
                customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                MeldelixCNAEvent.create("load_ad", "failed")
                        .withRequestId(requestId)
                        .withMessage(message)
                        .withContext(context);
            }

            return;
        }

        // Both ad unit ids must be present. If either is missing, the load fails with a
        // configuration error before any request is made.
        if (!serverExtras.containsKey("z_native_ad_unit_id")
                || !serverExtras.containsKey("z_mraid_ad_unit_id")) {
            AdLog.log("Ad unit keys not correctly specified");
            String message = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR.toString();
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            MeldelixCNAEvent.create("load_ad", "failed")
                    .withRequestId(requestId)
                    .withMessage(message + " (Ad unit keys not correctly specified)")
                    .withContext(context);
            return;
        }

        // The casts below throw ClassCastException when localExtras holds a value of another type,
        // and that is reported as an internal error.
        try {
            adReport = (AdReport) localExtras.get("mopub-intent-ad-report");
            Long broadcastIdentifier = (Long) localExtras.get("broadcastIdentifier");

            if (broadcastIdentifier != null) {
                this.broadcastIdentifier = broadcastIdentifier;
            } else {
                AdLog.log("Broadcast Identifier was not set in localExtras");
                String message = MoPubErrorCode.INTERNAL_ERROR.toString();
                customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
                MeldelixCNAEvent.create("load_ad", "failed")
                        .withRequestId(requestId)
                        .withMessage(message + " (Broadcast Identifier was not set in localExtras)")
                        .withContext(context);
                return;
            }
        } catch (ClassCastException e) {
            AdLog.log("LocalExtras contained an incorrect type.");
            String message = MoPubErrorCode.INTERNAL_ERROR.toString();
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
            MeldelixCNAEvent.create("load_ad", "failed")
                    .withRequestId(requestId)
                    .withMessage(message + " (LocalExtras contained an incorrect type.)")
                    .withContext(context);
            return;
        }

        // Registered before either load starts, and unregistered in onInvalidate.
        broadcastReceiver = new EventForwardingBroadcastReceiver(customEventInterstitialListener, this.broadcastIdentifier);
        broadcastReceiver.register(broadcastReceiver, context);

        this.context = context;
        this.interstitialListener = customEventInterstitialListener;
        // Both loaders get this object as their listener, so their results arrive in the callback
        // methods below.
        cobrandLoader = new CobrandLoader(context, requestId, this);
        nativeAdLoader = new CNANativeAdLoader(context, requestId, this);

        String nativeUnitId = serverExtras.get("z_native_ad_unit_id");
        String mraidUnitId = serverExtras.get("z_mraid_ad_unit_id");
        // The reported creative id is the native ad unit id, not the template unit id.
        this.creativeId = nativeUnitId;

        // Load the cobranded template view
        cobrandLoader.loadStartTime = System.currentTimeMillis();
        MeldelixCNAEvent cobrandEvent = MeldelixCNAEvent.create("load_ad_cobrand", "attempt")
                .withRequestId(cobrandLoader.requestId);
        cobrandEvent.withParameter("native_layout", (Object) mraidUnitId);
        cobrandEvent.withContext(cobrandLoader.context);
        cobrandLoader.adUnitId = mraidUnitId;
        cobrandLoader.templateView = new CNATemplateView(cobrandLoader.context);
        cobrandLoader.templateView.setAdUnitId(mraidUnitId);
        cobrandLoader.templateView.setBannerAdListener(cobrandLoader);
        // With autorefresh off, the template view loads once for this interstitial.
        cobrandLoader.templateView.setAutorefreshEnabled(false);
        // Set to LOADING before loadAd, so onNativeAdLoaded treats the template as not ready until
        // it reports back.
        cobrandLoader.templateView.state = CNATemplateView.State.LOADING;
        cobrandLoader.templateView.loadAd();

        // Load the native ad assets
        nativeAdLoader.loadStartTime = System.currentTimeMillis();
        MeldelixCNAEvent.create("load_ad_assets", "attempt")
                .withLoadStart(nativeAdLoader.loadStartTime)
                .withContext(nativeAdLoader.context);
        nativeAdLoader.adUnitId = nativeUnitId;
        // Marked LOADING before the request, so onTemplateLoaded does not count the native part as
        // ready too early.
        nativeAdLoader.state = CNANativeAdLoader.State.LOADING;
        MoPubNative moPubNative = new MoPubNative(nativeAdLoader.context, nativeUnitId, nativeAdLoader);
        // Each renderer is registered in its own try, so a failure to create or register one is
        // logged and the rest are still registered.
        try {
            moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(null));
        } catch (Exception e) {
            AdLog.log("Failed to instantiate MoPubAdRenderer: " + e.getMessage());
        }
        try {
            moPubNative.registerAdRenderer(MoPubAdRendererFactory.create("com.mopub.nativeads.FacebookAdRenderer"));
        } catch (Exception e) {
            AdLog.log("Failed to instantiate MoPubAdRenderer: " + e.getMessage());
        }
        try {
            moPubNative.registerAdRenderer(MoPubAdRendererFactory.create("com.mopub.nativeads.GooglePlayServicesAdRenderer"));
        } catch (Exception e) {
            AdLog.log("Failed to instantiate MoPubAdRenderer: " + e.getMessage());
        }
        EnumSet<NativeAdAsset> desiredAssets = EnumSet.of(NativeAdAsset.TITLE,
                NativeAdAsset.TEXT,
                NativeAdAsset.ICON_IMAGE,
                NativeAdAsset.MAIN_IMAGE,
                NativeAdAsset.CALL_TO_ACTION_TEXT);
        // The result comes back through nativeAdLoader, which calls onNativeAdLoaded or
        // onNativeAdFailedToLoad.
        moPubNative.makeRequest(new RequestParameters.Builder().desiredAssets(desiredAssets).build());
    }

    @Override
    public void showInterstitial() {
        // Passes the same requestId that keys the AdCache entry holding both loaded parts.
        MeldelixCNAActivity.show(context,
                adReport,
                broadcastIdentifier,
                requestId);
    }

    @Override
    public void onInvalidate() {
        // The receiver exists only when a load got past validation, so an early invalidate does
        // nothing.
        if (broadcastReceiver != null) broadcastReceiver.unregister(broadcastReceiver);
    }

    @Override
    public String getNetworkCreativeId() {
        // Null until a load has passed validation.
        return creativeId;
    }

    @Override
    public void onTemplateLoaded(String adUnitId) {

        // If the native ad has already failed, that failure was reported, so a late template is
        // neither cached nor reported.
        if (nativeAdFailed) return;

        CachedAd cachedAd = AdCache.get(requestId, false);

        // Whichever part arrives first creates the cache entry, and the second fills in its own
        // field on that entry.
        if (cachedAd != null) {
            cachedAd.templateView = cobrandLoader.templateView;
        } else {
            cachedAd = new CachedAd();
            cachedAd.templateView = cobrandLoader.templateView;
            AdCache.put(requestId, cachedAd);
        }

        // The interstitial is ready once both the template and the native ad have loaded
        if (nativeAdLoader.state == CNANativeAdLoader.State.LOADED) {
            // If the native ad is still loading, onNativeAdLoaded sends this report later, once it
            // sees the template state as LOADED.
            interstitialListener.onInterstitialLoaded();
            MeldelixCNAEvent.create("load_ad", "success")
                    .withRequestId(requestId)
                    .withLoadStart(loadStartTime)
                    .withContext(context);
        }
    }

    @Override public void onTemplateFailedToLoad(String s, boolean b) {

        // The flag is set and the cache entry dropped before the check, so any native ad already
        // cached is discarded. For example, if the native ad failed first and was reported, this
        // call only sets the flag and returns.
        templateFailed = true;
        AdCache.remove(this.requestId);
        if (nativeAdFailed) return;

        interstitialListener.onInterstitialFailed(MoPubErrorCode.MELDELIX_CNA_TEMPLATE_LOAD_FAILURE);
        MeldelixCNAEvent.create("load_ad", "failed")
                .withRequestId(requestId)
                .withLoadStart(loadStartTime)
                .withContext(context);

    }

    @Override public void onNativeAdLoaded(String s) {

        // A template failure has already been reported, so a late native ad is not cached.
        if (templateFailed) return;

        CachedAd cachedAd = AdCache.get(requestId, false);

        if (cachedAd != null) {
            cachedAd.nativeAd = nativeAdLoader.nativeAd;
        } else {
            cachedAd = new CachedAd();
            cachedAd.nativeAd = nativeAdLoader.nativeAd;
            AdCache.put(requestId, cachedAd);
        }

        // Ready only if the template has already loaded. Otherwise onTemplateLoaded reports once
        // it sees the native loader in the LOADED state.
        if (cobrandLoader.templateView.state == CNATemplateView.State.LOADED) {
            interstitialListener.onInterstitialLoaded();
            MeldelixCNAEvent.create("load_ad", "success")
                    .withRequestId(requestId)
                    .withLoadStart(loadStartTime)
                    .withContext(context);
        }

    }

    @Override public void onNativeAdFailedToLoad(String s) {

        // This mirrors onTemplateFailedToLoad: mark the failure, drop the partial cache entry, and
        // report only if the template has not already failed.
        nativeAdFailed = true;
        AdCache.remove(this.requestId);
        if (templateFailed) return;

        interstitialListener.onInterstitialFailed(MoPubErrorCode.MELDELIX_CNA_NATIVEAD_LOAD_FAILURE);
        MeldelixCNAEvent.create("load_ad", "failed")
                .withRequestId(requestId)
                .withLoadStart(loadStartTime)
                .withContext(context);

    }
}
