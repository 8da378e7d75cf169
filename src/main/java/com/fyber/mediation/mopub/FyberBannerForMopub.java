/*
 * Implements a MoPub BaseAd banner backed by a Fyber Inneractive ad spot. load() reads spotID and
 * appID from the ad data extras. It then either fails with ADAPTER_CONFIGURATION_ERROR,
 * initializes the marketplace first and continues in FyberBannerForMopub$2, or requests at once
 * when the Inneractive SDK already reports itself initialized. requestAd() builds a fresh spot and
 * request and registers FyberBannerForMopub$1, which fills adContainer on success and reports to
 * MoPub. The adSpot, adContainer and adUnitId fields are state shared with those listener classes,
 * which reach mLoadListener and mInteractionListener through package-private accessors.
 */
package com.fyber.mediation.mopub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.mopub.common.LifecycleListener;
import com.mopub.common.Preconditions;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Map;

public class FyberBannerForMopub extends BaseAd {
    /**
     * Spot id of the latest requestAd call, returned by getAdNetworkId; it stays null until the
     * first request.
     */
    String adUnitId;
    /**
     * Container created by FyberBannerForMopub$1 on each successful load and returned by
     * getAdView; it is null before the first success.
     */
    ViewGroup adContainer;
    /**
     * Spot of the latest request. requestAd destroys the previous spot before replacing it, and
     * onInvalidate destroys and clears it. FyberBannerForMopub$1 compares incoming spots against
     * this field by reference.
     */
    InneractiveAdSpot adSpot;

    /**
     * Logs a custom event from this adapter.
     *
     * @param text the message to log.
     */
    static void log(String text) {
        // Tags each message with the class name as the first argument of a CUSTOM adapter event.
        // With com.mopub disabled, nothing is logged.
        safedk_MoPubLog_log(safedk_getSField_MoPubLog$AdapterLogEvent_CUSTOM(), new Object[]{"FyberBannerForMopub", text});
    }

    // Creates a new ad spot for the given spot id and requests a banner for it
    final void requestAd(Context context, String id, Map<String, String> extras) {
        // Consent is refreshed from MoPub on every request, before the spot or the request object
        // is built.
        FyberAdapterConfiguration.updateGdprConsentStatusFromMopub();
        adUnitId = id;
        // The old spot is destroyed before the new one replaces it. A late success from the old
        // spot therefore no longer matches adSpot and is ignored by FyberBannerForMopub$1.
        if (adSpot != null)
            safedk_InneractiveAdSpot_destroy(adSpot);
        // createSpot is called on the shared InneractiveAdSpotManager. With com.inneractive
        // disabled, both wrappers return null, and the spot wrappers that follow return early
        // without touching it.
        adSpot = safedk_InneractiveAdSpotManager_createSpot(safedk_InneractiveAdSpotManager_get());
        safedk_InneractiveAdSpot_setMediationName(adSpot, safedk_getSField_InneractiveMediationName_MOPUB());
        // A fixed mediation version string is reported together with the MOPUB mediation name.
        safedk_InneractiveAdSpot_setMediationVersion(adSpot, "5.14.0");
        // Exactly one InneractiveAdViewUnitController is added. FyberBannerForMopub$1 and show()
        // both cast the spot's selected controller to this type.
        InneractiveAdViewUnitController adViewController = safedk_InneractiveAdViewUnitController_init();
        safedk_InneractiveAdSpot_addUnitController(adSpot, adViewController);

        // Create the request object of the ad to be fetched
        InneractiveAdRequest request = safedk_InneractiveAdRequest_init(id);
        // Copies settings from the MoPub extras onto the request before it is sent, so they travel
        // with it.
        FyberAdapterConfiguration.updateRequestFromExtras(request, extras);

        // Add a request listener to the spot
        safedk_InneractiveAdSpot_setRequestListener(adSpot, new FyberBannerForMopub$1(this, context));

        // Issued last, once the controller, the request listener and the request are all in place;
        // the outcome arrives through FyberBannerForMopub$1.
        safedk_InneractiveAdSpot_requestAd(adSpot, request);
    }

    @Override
    public boolean checkAndInitializeSdk(Activity activity, AdData adData) throws Exception {
        // Always returns false without initializing anything; Inneractive initialization for a
        // banner is handled inside load instead.
        return false;
    }

    @Override
    public void load(Context context, AdData adData) throws Exception {
        // Both arguments are checked before use, and with com.mopub disabled both checks are
        // skipped.
        safedk_Preconditions_checkNotNull(context);
        safedk_Preconditions_checkNotNull(adData);

        log("load banner requested");
        // From here on, impressions and clicks reach MoPub only through FyberBannerForMopub$1$1
        // forwarding the Inneractive events.
        setAutomaticImpressionAndClickTracking(false);
        final Map<String, String> extras = safedk_AdData_getExtras(adData);
        // A null extras map yields null for both keys, which the empty-id check below turns into a
        // configuration failure.
        final String appID = (extras == null) ? null : extras.get("appID");
        final String id = (extras == null) ? null : extras.get("spotID");

        // TextUtils.isEmpty treats null and zero-length alike, so a missing or blank spotID fails
        // the load with ADAPTER_CONFIGURATION_ERROR before any SDK work is done.
        if (TextUtils.isEmpty(id)) {
            log("No spotID defined for ad unit. Cannot load banner");
            safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(mLoadListener, safedk_getSField_MoPubErrorCode_ADAPTER_CONFIGURATION_ERROR());
            return;
        }
        // An appID takes precedence over any earlier initialization. The marketplace is
        // initialized with it, debug is set by the mere presence of a debug key, and the request
        // continues in FyberBannerForMopub$2. extras cannot be null here, because appID was read
        // from it.
        if (!TextUtils.isEmpty(appID)) {
            FyberAdapterConfiguration.initializeFyberMarketplace(context, appID, extras.containsKey("debug"), new FyberBannerForMopub$2(this, context, id, extras));

            return;
        }
        // Without an appID, the load proceeds only if the Inneractive SDK was already initialized
        // elsewhere. The wrapper also reads false when com.inneractive is disabled.
        if (safedk_InneractiveAdManager_wasInitialized()) {
            requestAd(context, id, extras);
            return;
        }

        // Neither an appID nor a prior initialization is available. For example, extras holding a
        // spotID and no appID, before any initialization, end here with
        // ADAPTER_CONFIGURATION_ERROR.
        safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(mLoadListener, safedk_getSField_MoPubErrorCode_ADAPTER_CONFIGURATION_ERROR());
    }

    @Override
    public void show() {
        // Rebinds the selected controller's view into adContainer only when a spot, a selected
        // controller and a container all exist; otherwise it does nothing.
        if (adSpot != null) {
            InneractiveUnitController controller = safedk_InneractiveAdSpot_getSelectedUnitControllerForCheck(adSpot);
            // The selected controller is fetched once for the null test and again for the bind.
            // The second result is cast to InneractiveAdViewUnitController, the type requestAd
            // added.
            if (controller != null && adContainer != null)
                safedk_InneractiveAdViewUnitController_bindView((InneractiveAdViewUnitController) safedk_InneractiveAdSpot_getSelectedUnitControllerForBind(adSpot), adContainer);
        }
    }

    @Override
    public void onInvalidate() {
        log("onInvalidate called by Mopub");
        // Destroying and clearing adSpot makes show() do nothing afterwards, and the next
        // requestAd skips its own destroy. adContainer is not cleared, so getAdView still returns
        // it.
        if (adSpot != null) {
            safedk_InneractiveAdSpot_destroy(adSpot);
            adSpot = null;
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Returns null because this adapter registers no lifecycle listener.
        return null;
    }

    @Override
    public String getAdNetworkId() {
        return adUnitId;
    }

    // The listener classes stand in their own files, outside BaseAd's subclasses: they reach its listeners through these.
    AdLifecycleListener.LoadListener loadListener() {
        return mLoadListener;
    }

    AdLifecycleListener.InteractionListener interactionListener() {
        return mInteractionListener;
    }

    @Override
    public View getAdView() {
        return adContainer;
    }

    /**
     * With com.mopub disabled, this returns a DexBridge-generated object instead of the real
     * extras, and load then reads its keys from that object.
     */
    public static Map safedk_AdData_getExtras(AdData adData) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdData;->getExtras()Ljava/util/Map;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (Map) DexBridge.generateEmptyObject("Ljava/util/Map;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdData;->getExtras()Ljava/util/Map;");
        Map<String, String> extras = adData.getExtras();
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdData;->getExtras()Ljava/util/Map;");
        return extras;
    }

    /**
     * Skips the failure report entirely when com.mopub is disabled, so the load then ends without
     * any result reaching MoPub.
     */
    public static void safedk_AdLifecycleListener$LoadListener_onAdLoadFailed(AdLifecycleListener.LoadListener loadListener, MoPubErrorCode moPubErrorCode) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
        loadListener.onAdLoadFailed(moPubErrorCode);
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/AdLifecycleListener$LoadListener;->onAdLoadFailed(Lcom/mopub/mobileads/MoPubErrorCode;)V");
    }

    /**
     * Returns false instead of the SDK's answer when com.inneractive is disabled, so a load
     * without an appID then fails.
     */
    public static boolean safedk_InneractiveAdManager_wasInitialized() {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdManager;->wasInitialized()Z");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return false;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdManager;->wasInitialized()Z");
        boolean wasInitialized = InneractiveAdManager.wasInitialized();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdManager;->wasInitialized()Z");
        return wasInitialized;
    }

    /**
     * Builds the request for the spot id, or returns null when com.inneractive is disabled;
     * requestAd then passes that null to updateRequestFromExtras.
     */
    public static InneractiveAdRequest safedk_InneractiveAdRequest_init(String spotId) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdRequest;-><init>(Ljava/lang/String;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdRequest;-><init>(Ljava/lang/String;)V");
        InneractiveAdRequest inneractiveAdRequest = new InneractiveAdRequest(spotId);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdRequest;-><init>(Ljava/lang/String;)V");
        return inneractiveAdRequest;
    }

    public static InneractiveAdSpot safedk_InneractiveAdSpotManager_createSpot(InneractiveAdSpotManager inneractiveAdSpotManager) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;->createSpot()Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;->createSpot()Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;");
        InneractiveAdSpot inneractiveAdSpot = inneractiveAdSpotManager.createSpot();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;->createSpot()Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;");
        return inneractiveAdSpot;
    }

    public static InneractiveAdSpotManager safedk_InneractiveAdSpotManager_get() {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;->get()Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;->get()Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;");
        InneractiveAdSpotManager inneractiveAdSpotManager = InneractiveAdSpotManager.get();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;->get()Lcom/fyber/inneractive/sdk/external/InneractiveAdSpotManager;");
        return inneractiveAdSpotManager;
    }

    public static void safedk_InneractiveAdSpot_addUnitController(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController inneractiveUnitController) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->addUnitController(Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->addUnitController(Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;)V");
        inneractiveAdSpot.addUnitController(inneractiveUnitController);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->addUnitController(Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;)V");
    }

    /**
     * Used both by requestAd when replacing a spot and by onInvalidate; both callers null-check
     * the spot before calling.
     */
    public static void safedk_InneractiveAdSpot_destroy(InneractiveAdSpot inneractiveAdSpot) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->destroy()V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->destroy()V");
        inneractiveAdSpot.destroy();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->destroy()V");
    }

    /**
     * Two identical wrappers over getSelectedUnitController serve show(): this one for the null
     * test, and the next one for the bind.
     */
    public static InneractiveUnitController safedk_InneractiveAdSpot_getSelectedUnitControllerForCheck(InneractiveAdSpot inneractiveAdSpot) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        InneractiveUnitController inneractiveUnitController = inneractiveAdSpot.getSelectedUnitController();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        return inneractiveUnitController;
    }

    public static InneractiveUnitController safedk_InneractiveAdSpot_getSelectedUnitControllerForBind(InneractiveAdSpot inneractiveAdSpot) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        InneractiveUnitController inneractiveUnitController = inneractiveAdSpot.getSelectedUnitController();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->getSelectedUnitController()Lcom/fyber/inneractive/sdk/external/InneractiveUnitController;");
        return inneractiveUnitController;
    }

    /**
     * With com.inneractive disabled the request is never sent.
     */
    public static void safedk_InneractiveAdSpot_requestAd(InneractiveAdSpot inneractiveAdSpot, InneractiveAdRequest inneractiveAdRequest) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->requestAd(Lcom/fyber/inneractive/sdk/external/InneractiveAdRequest;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->requestAd(Lcom/fyber/inneractive/sdk/external/InneractiveAdRequest;)V");
        inneractiveAdSpot.requestAd(inneractiveAdRequest);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->requestAd(Lcom/fyber/inneractive/sdk/external/InneractiveAdRequest;)V");
    }

    public static void safedk_InneractiveAdSpot_setMediationName(InneractiveAdSpot inneractiveAdSpot, InneractiveMediationName inneractiveMediationName) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setMediationName(Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setMediationName(Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;)V");
        inneractiveAdSpot.setMediationName(inneractiveMediationName);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setMediationName(Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;)V");
    }

    public static void safedk_InneractiveAdSpot_setMediationVersion(InneractiveAdSpot inneractiveAdSpot, String version) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setMediationVersion(Ljava/lang/String;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setMediationVersion(Ljava/lang/String;)V");
        inneractiveAdSpot.setMediationVersion(version);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setMediationVersion(Ljava/lang/String;)V");
    }

    public static void safedk_InneractiveAdSpot_setRequestListener(InneractiveAdSpot inneractiveAdSpot, InneractiveAdSpot.RequestListener requestListener) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setRequestListener(Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot$RequestListener;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setRequestListener(Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot$RequestListener;)V");
        inneractiveAdSpot.setRequestListener(requestListener);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot;->setRequestListener(Lcom/fyber/inneractive/sdk/external/InneractiveAdSpot$RequestListener;)V");
    }

    /**
     * Same steps as the bindView wrapper in FyberBannerForMopub$1; in this class it is used only
     * by show().
     */
    public static void safedk_InneractiveAdViewUnitController_bindView(InneractiveAdViewUnitController inneractiveAdViewUnitController, ViewGroup viewGroup) {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->bindView(Landroid/view/ViewGroup;)V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->bindView(Landroid/view/ViewGroup;)V");
        inneractiveAdViewUnitController.bindView(viewGroup);
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;->bindView(Landroid/view/ViewGroup;)V");
    }

    /**
     * Returns null when com.inneractive is disabled; addUnitController then returns early on the
     * same check.
     */
    public static InneractiveAdViewUnitController safedk_InneractiveAdViewUnitController_init() {
        Logger.d("Inneractive|SafeDK: Call> Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;-><init>()V");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return null;
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;-><init>()V");
        InneractiveAdViewUnitController inneractiveAdViewUnitController = new InneractiveAdViewUnitController();
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveAdViewUnitController;-><init>()V");
        return inneractiveAdViewUnitController;
    }

    /**
     * Backs log(); the args array carries the class name followed by the message.
     */
    public static void safedk_MoPubLog_log(MoPubLog.AdapterLogEvent logEventType, Object[] args) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/logging/MoPubLog;->log(Lcom/mopub/common/logging/MoPubLog$MPLogEventType;[Ljava/lang/Object;)V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/logging/MoPubLog;->log(Lcom/mopub/common/logging/MoPubLog$MPLogEventType;[Ljava/lang/Object;)V");
        MoPubLog.log(logEventType, args);
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/logging/MoPubLog;->log(Lcom/mopub/common/logging/MoPubLog$MPLogEventType;[Ljava/lang/Object;)V");
    }

    /**
     * Any exception raised by the check passes out of load, which declares throws Exception. With
     * com.mopub disabled, no check happens.
     */
    public static void safedk_Preconditions_checkNotNull(Object object) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/Preconditions;->checkNotNull(Ljava/lang/Object;)V");
        if(!DexBridge.isSDKEnabled("com.mopub")) return;
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/Preconditions;->checkNotNull(Ljava/lang/Object;)V");
        Preconditions.checkNotNull(object);
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/Preconditions;->checkNotNull(Ljava/lang/Object;)V");
    }

    /**
     * Supplies the MOPUB mediation name set on each new spot in requestAd.
     */
    public static InneractiveMediationName safedk_getSField_InneractiveMediationName_MOPUB() {
        Logger.d("Inneractive|SafeDK: SField> Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;->MOPUB:Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;");
        if(!DexBridge.isSDKEnabled("com.inneractive")) return (InneractiveMediationName) DexBridge.generateEmptyObject("Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;");
        StartTimeStats.getInstance().startMeasure("com.inneractive", "Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;->MOPUB:Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;");
        InneractiveMediationName inneractiveMediationName = InneractiveMediationName.MOPUB;
        StartTimeStats.getInstance().stopMeasure("Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;->MOPUB:Lcom/fyber/inneractive/sdk/external/InneractiveMediationName;");
        return inneractiveMediationName;
    }

    /**
     * Supplies the error used by both configuration failures in load. When disabled it returns a
     * generated object, but the onAdLoadFailed wrapper then skips its call anyway.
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
     * Supplies the CUSTOM event type for log(). With com.mopub disabled, log's own wrapper skips
     * the call anyway.
     */
    public static MoPubLog.AdapterLogEvent safedk_getSField_MoPubLog$AdapterLogEvent_CUSTOM() {
        Logger.d("MoPub|SafeDK: SField> Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;->CUSTOM:Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;");
        if(!DexBridge.isSDKEnabled("com.mopub")) return (MoPubLog.AdapterLogEvent) DexBridge.generateEmptyObject("Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;");
        StartTimeStats.getInstance().startMeasure("com.mopub", "Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;->CUSTOM:Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;");
        MoPubLog.AdapterLogEvent adapterLogEvent = MoPubLog.AdapterLogEvent.CUSTOM;
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;->CUSTOM:Lcom/mopub/common/logging/MoPubLog$AdapterLogEvent;");
        return adapterLogEvent;
    }
}
