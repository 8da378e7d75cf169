/*
 * Receives MoPub's native ad load callbacks for one named slot and turns them into state changes,
 * listener calls and analytics events. On success it keeps the ad, marks it LOADED and notifies
 * the listener. It then tries to wrap the ad in CNANativeAdDataProvider so the success event can
 * carry a network name. On failure it marks FAILED, notifies the listener and sends a failure
 * event. requestId and loadStartMillis are read here but never assigned in this class;
 * loadStartMillis starts at 0.
 */
package com.meldelix.sdk.cna;

import android.content.Context;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubNative$MoPubNativeNetworkListener;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.NativeAdListener;

public final class CNANativeAdLoader implements MoPubNative$MoPubNativeNetworkListener {
    String requestId;
    NativeAd nativeAd;
    long loadStartMillis;
    CNANativeAdLoader$State state;
    Context context;
    private String slotName;
    private NativeAdListener listener;

    CNANativeAdLoader(Context context, String slotName, NativeAdListener listener) {
        loadStartMillis = 0L;
        state = CNANativeAdLoader$State.IDLE;
        this.context = context;
        this.slotName = slotName;
        this.listener = listener;
    }

    @Override
    public final void onNativeLoad(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        state = CNANativeAdLoader$State.LOADED;
        // The listener hears about the load before the analytics event is built, so a failure in
        // building the event cannot stop that notification.
        listener.onNativeAdLoaded(requestId);

        CNANativeAdDataProvider adData = null;
        // If the MoPub SDK is disabled, the wrapper below returns null, and the provider
        // constructor then throws. The same happens for an unsupported ad type. Either way this
        // catch leads to the success event being sent without a network name.
        try {
            adData = new CNANativeAdDataProvider(safedkNativeAdGetBaseNativeAd(nativeAd));
        } catch (RuntimeException e) {
            Logger.d("CNANativeAdLoader: no data provider for loaded ad: " + e);
        }
        if (adData != null) {
            MeldelixCNAEvent.create("load_ad_assets", "success").withSlotName(slotName).withNetworkName(adData.getNetworkName()).withStartTime(loadStartMillis).send(context);
        } else {
            MeldelixCNAEvent.create("load_ad_assets", "success").withSlotName(slotName).withStartTime(loadStartMillis).send(context);
        }
    }

    @Override
    public final void onNativeFail(NativeErrorCode nativeErrorCode) {
        state = CNANativeAdLoader$State.FAILED;
        listener.onNativeAdFailedToLoad(requestId);
        MeldelixCNAEvent.create("load_ad_assets", "failed").withSlotName(slotName).withStartTime(loadStartMillis).send(context);
    }

    // SafeDK call wrapper: returns null when the MoPub SDK is disabled, otherwise measures the call.
    public static BaseNativeAd safedkNativeAdGetBaseNativeAd(NativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        // Unlike the String wrappers, this one returns null rather than an empty object.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        BaseNativeAd baseNativeAd = ad.getBaseNativeAd();
        instance.stopMeasure("Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        return baseNativeAd;
    }
}
