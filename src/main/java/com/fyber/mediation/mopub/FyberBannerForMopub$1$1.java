/*
 * Relays display events from the Inneractive ad view controller of one loaded banner to MoPub's
 * interaction listener. FyberBannerForMopub$1 creates it after a successful load and registers it
 * on the spot's selected controller before binding the view. Each handler logs through
 * FyberBannerForMopub.log. Impression, click, expand, collapse and a lost WebView renderer also
 * forward a call to banner.interactionListener(), while the browser, external-app and resize
 * events are only logged. Every forward passes through a static wrapper that checks
 * DexBridge.isSDKEnabled("com.mopub") and times the real call with StartTimeStats.
 */
package com.fyber.mediation.mopub;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.WebViewRendererProcessHasGoneError;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class FyberBannerForMopub$1$1 implements InneractiveAdViewEventsListener {
    /**
     * Back-reference to the load listener that built this object. Its banner field is how every
     * handler reaches the MoPub interaction listener, which is fetched again on each event rather
     * than cached here.
     */
    final FyberBannerForMopub$1 requestListener;

    FyberBannerForMopub$1$1(FyberBannerForMopub$1 requestListener) {
        this.requestListener = requestListener;
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot spot) {
        // load() switches off MoPub's automatic impression and click tracking, so impressions
        // reach MoPub through this forward. Here the forward runs before the log line, while most
        // other handlers log first.
        safedk_AdLifecycleListener$InteractionListener_onAdImpression(this.requestListener.banner.interactionListener());
        FyberBannerForMopub.log("onAdImpression");
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot spot) {
        FyberBannerForMopub.log("onAdClicked");
        // Clicks reach MoPub through this forward, for the same reason as impressions.
        safedk_AdLifecycleListener$InteractionListener_onAdClicked(this.requestListener.banner.interactionListener());
    }

    @Override
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {
        FyberBannerForMopub.log("onAdWillCloseInternalBrowser");
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot spot) {
        FyberBannerForMopub.log("onAdWillOpenExternalApp");
    }

    @Override
    public final void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError error) {
        FyberBannerForMopub.log("onAdEnteredErrorState - " + error.getMessage());
        // Only a WebViewRendererProcessHasGoneError becomes onAdFailed with
        // RENDER_PROCESS_GONE_UNSPECIFIED. Any other AdDisplayError is logged with its message and
        // nothing is sent to MoPub.
        if (error instanceof WebViewRendererProcessHasGoneError) {
            safedk_AdLifecycleListener$InteractionListener_onAdFailed(this.requestListener.banner.interactionListener(), safedk_getSField_MoPubErrorCode_RENDER_PROCESS_GONE_UNSPECIFIED());
        }

    }

    @Override
    public final void onAdExpanded(InneractiveAdSpot spot) {
        FyberBannerForMopub.log("onAdExpanded");
        // Expand is forwarded after logging, and onAdCollapsed below forwards its counterpart the
        // same way.
        safedk_AdLifecycleListener$InteractionListener_onAdExpanded(this.requestListener.banner.interactionListener());
    }

    @Override
    public final void onAdResized(InneractiveAdSpot spot) {
        // Resizes are logged but, unlike expand and collapse, never forwarded.
        FyberBannerForMopub.log("onAdResized");
    }

    @Override
    public final void onAdCollapsed(InneractiveAdSpot spot) {
        FyberBannerForMopub.log("onAdCollapsed");
        safedk_AdLifecycleListener$InteractionListener_onAdCollapsed(this.requestListener.banner.interactionListener());
    }

    /**
     * Logs the call descriptor and returns at once if DexBridge reports the com.mopub SDK
     * disabled. Otherwise it calls onAdClicked between startMeasure and stopMeasure on the shared
     * StartTimeStats instance. The other void wrappers in this class follow the same steps with
     * their own target method.
     */
    public static void safedk_AdLifecycleListener$InteractionListener_onAdClicked(AdLifecycleListener.InteractionListener interactionListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdClicked()V");
        // With com.mopub disabled the click is dropped silently, and the caller gets no sign that
        // it was skipped.
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdClicked()V");
        interactionListener.onAdClicked();
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdClicked()V");
    }

    public static void safedk_AdLifecycleListener$InteractionListener_onAdCollapsed(AdLifecycleListener.InteractionListener interactionListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdCollapsed()V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdCollapsed()V");
        interactionListener.onAdCollapsed();
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdCollapsed()V");
    }

    public static void safedk_AdLifecycleListener$InteractionListener_onAdExpanded(AdLifecycleListener.InteractionListener interactionListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdExpanded()V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdExpanded()V");
        interactionListener.onAdExpanded();
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdExpanded()V");
    }

    /**
     * Passes the error code through unchanged. With com.mopub disabled the failure is not reported
     * to MoPub at all.
     */
    public static void safedk_AdLifecycleListener$InteractionListener_onAdFailed(AdLifecycleListener.InteractionListener interactionListener, MoPubErrorCode moPubErrorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        interactionListener.onAdFailed(moPubErrorCode);
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
    }

    public static void safedk_AdLifecycleListener$InteractionListener_onAdImpression(AdLifecycleListener.InteractionListener interactionListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdImpression()V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdImpression()V");
        interactionListener.onAdImpression();
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$InteractionListener;->onAdImpression()V");
    }

    /**
     * Reads the RENDER_PROCESS_GONE_UNSPECIFIED constant under the same enable check and timing as
     * the call wrappers.
     */
    public static MoPubErrorCode safedk_getSField_MoPubErrorCode_RENDER_PROCESS_GONE_UNSPECIFIED() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->RENDER_PROCESS_GONE_UNSPECIFIED:Lcom/mopub/mobileads/MoPubErrorCode;");
        // With com.mopub disabled this returns whatever DexBridge.generateEmptyObject builds for
        // the MoPubErrorCode type instead of the enum constant. The onAdFailed wrapper makes the
        // same check and would skip its call too.
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->RENDER_PROCESS_GONE_UNSPECIFIED:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->RENDER_PROCESS_GONE_UNSPECIFIED:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }
}
