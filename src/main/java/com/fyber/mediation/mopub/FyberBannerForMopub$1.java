/*
 * Receives the outcome of a banner request made by FyberBannerForMopub.requestAd and reports it to
 * MoPub's load listener. On success it first confirms that the answering spot is still the
 * banner's current adSpot. It then creates a FrameLayout container, attaches a
 * FyberBannerForMopub$1$1 events listener to the spot's selected controller, binds the
 * controller's view into the container and only then calls onAdLoaded. On failure it maps the
 * Inneractive error code to a MoPub error code and calls onAdLoadFailed. Every call into either
 * SDK goes through a static wrapper that checks DexBridge.isSDKEnabled and times the call with
 * StartTimeStats.
 */
package com.fyber.mediation.mopub;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class FyberBannerForMopub$1 implements InneractiveAdSpot.RequestListener {
    /**
     * Adapter whose adSpot and adContainer this callback reads and writes, and whose listener
     * accessors it uses to reach MoPub.
     */
    final FyberBannerForMopub banner;
    /**
     * The Context handed to requestAd, used here only to build the FrameLayout container.
     */
    final Context context;

    FyberBannerForMopub$1(FyberBannerForMopub banner, Context context) {
        this.banner = banner;
        this.context = context;
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(final InneractiveAdSpot spot) {
        InneractiveAdSpot currentSpot = this.banner.adSpot;
        // requestAd destroys and replaces adSpot on every call, so a success from a spot created
        // by an earlier request fails this reference comparison. That success is only logged: no
        // container is built and MoPub is not told.
        if(spot != currentSpot) {
            FyberBannerForMopub.log("Wrong Banner Spot: Received - " + spot + ", Actual - " + this.banner.adSpot);
        } else {
            FyberBannerForMopub.log("on ad loaded successfully");
            // A new container is made for each successful load and stored on the banner, replacing
            // any earlier one; getAdView() and show() read it from there.
            this.banner.adContainer = new FrameLayout(this.context);
            // The cast relies on requestAd having added an InneractiveAdViewUnitController as the
            // spot's unit controller. With com.inneractive disabled the wrapper returns null,
            // which the cast passes along, and the next two wrappers return early on the same
            // check.
            InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) safedk_InneractiveAdSpot_getSelectedUnitController(this.banner.adSpot);
            // The events listener is registered before bindView, so it is in place for any event
            // the controller raises from binding onward.
            safedk_InneractiveAdViewUnitController_setEventsListener(controller, new FyberBannerForMopub$1$1(this));
            safedk_InneractiveAdViewUnitController_bindView(controller, this.banner.adContainer);
            // onAdLoaded comes last, after the view has been bound into adContainer, so when MoPub
            // asks getAdView() it receives the container that now holds the ad view.
            safedk_AdLifecycleListener$LoadListener_onAdLoaded(this.banner.loadListener());
        }

    }

    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode) {
        FyberBannerForMopub.log("on ad failed loading with Error: " + errorCode);
        // Three codes are mapped one to one: CONNECTION_ERROR to NO_CONNECTION, CONNECTION_TIMEOUT
        // to NETWORK_TIMEOUT, and NO_FILL to NO_FILL. Every other code falls through to
        // SERVER_ERROR. The tests compare by reference, which works for enum constants. For
        // example, CONNECTION_TIMEOUT fails the first test, matches the second and reports
        // NETWORK_TIMEOUT.
        if(errorCode == safedk_getSField_InneractiveErrorCode_CONNECTION_ERROR()) {
            safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(this.banner.loadListener(), safedk_getSField_MoPubErrorCode_NO_CONNECTION());
        } else if(errorCode == safedk_getSField_InneractiveErrorCode_CONNECTION_TIMEOUT()) {
            safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(this.banner.loadListener(), safedk_getSField_MoPubErrorCode_NETWORK_TIMEOUT());
        } else if(errorCode == safedk_getSField_InneractiveErrorCode_NO_FILL()) {
            safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(this.banner.loadListener(), safedk_getSField_MoPubErrorCode_NO_FILL());
        } else {
            safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(this.banner.loadListener(), safedk_getSField_MoPubErrorCode_SERVER_ERROR());
        }

    }

    /**
     * Forwards the failure unless com.mopub is disabled. In that case MoPub receives neither
     * onAdLoaded nor onAdLoadFailed from this listener.
     */
    public static void safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(AdLifecycleListener.LoadListener loadListener, MoPubErrorCode moPubErrorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        loadListener.onAdLoadFailed(moPubErrorCode);
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
    }

    /**
     * Same steps as the failure wrapper, delivering onAdLoaded to MoPub.
     */
    public static void safedk_AdLifecycleListener$LoadListener_onAdLoaded(AdLifecycleListener.LoadListener loadListener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoaded()V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoaded()V");
        loadListener.onAdLoaded();
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoaded()V");
    }

    /**
     * Returns null instead of the spot's controller when com.inneractive is disabled.
     */
    public static InneractiveUnitController safedk_InneractiveAdSpot_getSelectedUnitController(InneractiveAdSpot inneractiveAdSpot) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        InneractiveUnitController inneractiveUnitController = inneractiveAdSpot.getSelectedUnitController();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        return inneractiveUnitController;
    }

    /**
     * Binds the controller's ad view into the given ViewGroup; this is skipped silently when
     * com.inneractive is disabled.
     */
    public static void safedk_InneractiveAdViewUnitController_bindView(InneractiveAdViewUnitController inneractiveAdViewUnitController, ViewGroup viewGroup) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->bindView(Landroid/view/ViewGroup;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->bindView(Landroid/view/ViewGroup;)V");
        inneractiveAdViewUnitController.bindView(viewGroup);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->bindView(Landroid/view/ViewGroup;)V");
    }

    /**
     * Takes the base EventsListener type. The success path passes a FyberBannerForMopub$1$1, which
     * the compiler accepts as that type.
     */
    public static void safedk_InneractiveAdViewUnitController_setEventsListener(InneractiveAdViewUnitController inneractiveAdViewUnitController, InneractiveUnitController.EventsListener eventsListener) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->setEventsListener(Lcom/fyber/inneractive/sdk/external/InneractiveUnitController$EventsListener;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->setEventsListener(Lcom/fyber/inneractive/sdk/external/InneractiveUnitController$EventsListener;)V");
        inneractiveAdViewUnitController.setEventsListener(eventsListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->setEventsListener(Lcom/fyber/inneractive/sdk/external/InneractiveUnitController$EventsListener;)V");
    }

    /**
     * The three InneractiveErrorCode getters feed the comparisons in onInneractiveFailedAdRequest
     * and are read again on every failure. With com.inneractive disabled, each returns a
     * DexBridge-generated object instead of its constant.
     */
    public static InneractiveErrorCode safedk_getSField_InneractiveErrorCode_CONNECTION_ERROR() {
        Logger.d("Inneractive|SafeDK: SField> Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->CONNECTION_ERROR:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return (InneractiveErrorCode) DexBridge.generateEmptyObject("Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->CONNECTION_ERROR:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        InneractiveErrorCode inneractiveErrorCode = InneractiveErrorCode.CONNECTION_ERROR;
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->CONNECTION_ERROR:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        return inneractiveErrorCode;
    }

    public static InneractiveErrorCode safedk_getSField_InneractiveErrorCode_CONNECTION_TIMEOUT() {
        Logger.d("Inneractive|SafeDK: SField> Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->CONNECTION_TIMEOUT:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return (InneractiveErrorCode) DexBridge.generateEmptyObject("Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->CONNECTION_TIMEOUT:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        InneractiveErrorCode inneractiveErrorCode = InneractiveErrorCode.CONNECTION_TIMEOUT;
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->CONNECTION_TIMEOUT:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        return inneractiveErrorCode;
    }

    public static InneractiveErrorCode safedk_getSField_InneractiveErrorCode_NO_FILL() {
        Logger.d("Inneractive|SafeDK: SField> Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->NO_FILL:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return (InneractiveErrorCode) DexBridge.generateEmptyObject("Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->NO_FILL:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        InneractiveErrorCode inneractiveErrorCode = InneractiveErrorCode.NO_FILL;
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;->NO_FILL:Lcom/fyber/inneractive/sdk/external/InneractiveErrorCode;");
        return inneractiveErrorCode;
    }

    /**
     * Each MoPubErrorCode getter reads one constant under the com.mopub check and timing. When
     * disabled it returns a generated object, but the onAdLoadFailed wrapper would then skip its
     * call as well.
     */
    public static MoPubErrorCode safedk_getSField_MoPubErrorCode_NETWORK_TIMEOUT() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->NETWORK_TIMEOUT:Lcom/mopub/mobileads/MoPubErrorCode;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->NETWORK_TIMEOUT:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.NETWORK_TIMEOUT;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->NETWORK_TIMEOUT:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }

    public static MoPubErrorCode safedk_getSField_MoPubErrorCode_NO_CONNECTION() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->NO_CONNECTION:Lcom/mopub/mobileads/MoPubErrorCode;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->NO_CONNECTION:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.NO_CONNECTION;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->NO_CONNECTION:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }

    public static MoPubErrorCode safedk_getSField_MoPubErrorCode_NO_FILL() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->NO_FILL:Lcom/mopub/mobileads/MoPubErrorCode;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->NO_FILL:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.NO_FILL;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->NO_FILL:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }

    /**
     * Supplies the catch-all code used for any Inneractive failure not matched above.
     */
    public static MoPubErrorCode safedk_getSField_MoPubErrorCode_SERVER_ERROR() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/mobileads/MoPubErrorCode;->SERVER_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubErrorCode) DexBridge.generateEmptyObject("Lcom/mopub/mobileads/MoPubErrorCode;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubErrorCode;->SERVER_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        MoPubErrorCode moPubErrorCode = MoPubErrorCode.SERVER_ERROR;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubErrorCode;->SERVER_ERROR:Lcom/mopub/mobileads/MoPubErrorCode;");
        return moPubErrorCode;
    }
}
