/*
 * Continues a banner load after FyberAdapterConfiguration has finished initializing the Fyber
 * marketplace. FyberBannerForMopub.load builds this callback with its context, spot id and extras,
 * and passes it to initializeFyberMarketplace whenever an appID is present. When the resolved
 * callback arrives, the stored values either go unchanged to banner.requestAd, or the load is
 * failed with ADAPTER_CONFIGURATION_ERROR. Status constants and MoPub calls are read through
 * static wrappers that check DexBridge.isSDKEnabled and time the access with StartTimeStats.
 */
package com.fyber.mediation.mopub;

import android.content.Context;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

final class FyberBannerForMopub$2 implements FyberAdapterConfiguration.OnFyberAdapterConfigurationResolvedListener {
    final Context context;
    /**
     * The raw extras map from load(), which still holds the appID and spotID keys load() read. It
     * is replayed into requestAd, where it is copied onto the Inneractive request.
     */
    final Map extras;
    final String spotId;
    /**
     * Adapter whose requestAd continues the load, and whose load listener receives a configuration
     * failure.
     */
    final FyberBannerForMopub banner;

    FyberBannerForMopub$2(FyberBannerForMopub banner, Context context, String spotId, Map extras) {
        this.banner = banner;
        this.context = context;
        this.spotId = spotId;
        this.extras = extras;
    }

    @Override
    public final void onFyberAdapterConfigurationResolved(OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
        // A status identical to either SUCCESSFULLY or FAILED goes on to requestAd. Any other
        // status object reports ADAPTER_CONFIGURATION_ERROR, and no request is made. For example,
        // SUCCESSFULLY fails the first != test, so the whole condition is false and the else
        // branch requests the ad.
        if(status != safedk_getSField_OnFyberMarketplaceInitializedListener$FyberInitStatus_SUCCESSFULLY() && status != safedk_getSField_OnFyberMarketplaceInitializedListener$FyberInitStatus_FAILED()) {
            safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(this.banner.loadListener(), safedk_getSField_MoPubErrorCode_ADAPTER_CONFIGURATION_ERROR());
        } else {
            // requestAd is where the Inneractive spot for this load is created, so until this
            // point no spot exists for it.
            this.banner.requestAd(this.context, this.spotId, this.extras);
        }

    }

    /**
     * Forwards the failure unless com.mopub is disabled, in which case MoPub hears nothing about
     * this load from here.
     */
    public static void safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(AdLifecycleListener.LoadListener loadListener, MoPubErrorCode moPubErrorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        loadListener.onAdLoadFailed(moPubErrorCode);
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
    }

    /**
     * Returns a DexBridge-generated object in place of the constant when com.mopub is disabled.
     * The onAdLoadFailed wrapper then skips its call on the same check.
     */
    public static MoPubErrorCode safedk_getSField_MoPubErrorCode_ADAPTER_CONFIGURATION_ERROR() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_CONFIGURATION_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_CONFIGURATION_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->ADAPTER_CONFIGURATION_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }

    /**
     * Both status getters are read fresh on each callback. With com.inneractive disabled they
     * return generated objects instead of the enum constants, and the comparison above then
     * depends on what DexBridge produced.
     */
    public static OnFyberMarketplaceInitializedListener.FyberInitStatus safedk_getSField_OnFyberMarketplaceInitializedListener$FyberInitStatus_FAILED() {
        Logger.d("Inneractive|SafeDK: SField> Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;->FAILED:Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return (OnFyberMarketplaceInitializedListener.FyberInitStatus) DexBridge.generateEmptyObject("Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;->FAILED:Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus = OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED;
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;->FAILED:Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        return fyberInitStatus;
    }

    public static OnFyberMarketplaceInitializedListener.FyberInitStatus safedk_getSField_OnFyberMarketplaceInitializedListener$FyberInitStatus_SUCCESSFULLY() {
        Logger.d("Inneractive|SafeDK: SField> Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;->SUCCESSFULLY:Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return (OnFyberMarketplaceInitializedListener.FyberInitStatus) DexBridge.generateEmptyObject("Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;->SUCCESSFULLY:Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus = OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY;
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;->SUCCESSFULLY:Lcom/fyber/inneractive/sdk/external/OnFyberMarketplaceInitializedListener$FyberInitStatus;");
        return fyberInitStatus;
    }
}
