/*
 * Shows a cached native ad full screen as an interstitial and reports each stage of the show as a
 * MeldelixCNAEvent. show() packs the request id, ad report, broadcast id and launch time into an
 * Intent; getAdView reads them back, takes the matching CachedAd from AdCache and wraps its
 * template view in a NativeAdContainerView, or shows the fallback when the template is not LOADED.
 * onCreate broadcasts the show action and arms a two-second timeout, which the template's onLayout
 * or onLayoutError callback cancels; whichever runs first sets the template state and picks
 * between the parsed layout and the fallback. onDestroy cancels the timeout, releases the template
 * and native ad, broadcasts dismiss and reports the dismissal. The safedk-prefixed static helpers
 * wrap platform and MoPub calls with a debug log and either a null-Intent guard or, for MoPub
 * calls, an enabled check on the com.mopub key plus start/stop timing.
 */
package com.meldelix.sdk.cna;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mopub.common.AdReport;
import com.mopub.mobileads.BaseBroadcastReceiver;
import com.mopub.mobileads.BaseInterstitialActivity;
import com.mopub.mraid.MraidBridge;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdCache;
import com.meldelix.wwf2.free.AdControllerListener;
import com.meldelix.wwf2.free.AdLogger;
import com.meldelix.wwf2.free.CachedAd;
import com.meldelix.wwf2.free.NativeAdContainerView;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the native ad's event listener (impression, click) and the template's controller
 * listener (layout, layout error), so every outcome of the show arrives as a callback on this one
 * activity.
 */
public class MeldelixCNAActivity extends BaseInterstitialActivity implements NativeAd.MoPubNativeEventListener, AdControllerListener {
    /**
     * Taken from the cached entry in getAdView; onDestroy clears it against the container,
     * destroys it and nulls it.
     */
    private NativeAd nativeAd;
    /**
     * Key into AdCache, read from the launching Intent and attached to every event so they can be
     * matched to the request.
     */
    String requestId;
    /**
     * Its state field records how the show went: it must be LOADED before attaching, and the
     * callbacks later set DISPLAYED, FAILED or TIMED_OUT.
     */
    CNATemplateView templateView;
    /**
     * Root view handed back from getAdView; the timeout and error paths create one when it is
     * still null so they always have something to show.
     */
    NativeAdContainerView nativeAdView;
    /**
     * Created in onCreate; onLayout and onLayoutError set it to null once they have cancelled the
     * timeout.
     */
    private Handler handler;
    /**
     * Built in onCreate and posted once; every path that ends the wait removes it from the
     * handler.
     */
    private Runnable timeoutRunnable;
    /**
     * Only source of the network name for events; stays null when no cached ad was found or its
     * constructor threw.
     */
    private CNANativeAdDataProvider dataProvider;
    /**
     * Wall-clock milliseconds from show(); carried into events so the time since the request can
     * be worked out.
     */
    long requestStartTime = 0;

    /**
     * Logs the construction and asks DexBridge to start a measure under the com.adjust key; the
     * public constructor stops that measure.
     */
    private MeldelixCNAActivity(StartTimeStats startTimeStats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
    }

    /**
     * Chains to the private constructor so the measure started there is stopped here, after both
     * log lines.
     */
    public MeldelixCNAActivity() {
        this(StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNAActivity;-><init>()V");
    }

    /**
     * Starts MeldelixCNAActivity for the cached ad with the given request id.
     *
     * @param context Context
     * @param adReport AdReport
     * @param broadcastIdentifier long
     * @param requestId String
     */
    public static void show(final Context context, final AdReport adReport, final long broadcastIdentifier, final String requestId) {
        // The explicit class makes the Intent reach only this activity; the four extras set below
        // are exactly the ones getAdView and the base activity read back.
        Intent intent = new Intent(context, MeldelixCNAActivity.class);
        safedkPutLongExtra(intent, "broadcastIdentifier", broadcastIdentifier);
        safedkPutSerializableExtra(intent, "mopub-intent-ad-report", adReport);
        safedkPutStringExtra(intent, "requestId", requestId);
        // Captured at launch, for example 1,000,000 ms, so events sent later carry the time the
        // show was requested rather than when the activity came up.
        safedkPutLongExtra(intent, "requestStartTime", System.currentTimeMillis());
        // Required because context may be an application context, and Android only starts an
        // activity from outside an activity task with FLAG_ACTIVITY_NEW_TASK.
        safedkAddFlags(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            safedkStartActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            MeldelixCNAEvent.create("show_ad", "failed")
                    .withRequestId(requestId)
                    .withMessage("MeldelixCNAActivity.class not found.")
                    .send(context);
        }
    }

    @Override
    public View getAdView() {
        // Returns null with a log line when the Intent has no request id or the cache has no
        // entry; otherwise it returns a container, holding the template when it is LOADED and the
        // fallback otherwise.
        Intent intent = getIntent();
        requestId = safedkGetStringExtra(intent, "requestId");
        // A missing extra defaults to now, so elapsed time starts here; with a null Intent the
        // helper returns 0 instead.
        requestStartTime = safedkGetLongExtra(intent, "requestStartTime", System.currentTimeMillis());
        if (requestId != null) {
            CachedAd adEntry = AdCache.findCachedAd(requestId, true);
            if (adEntry != null) {
                this.templateView = adEntry.templateView;
                this.nativeAd = adEntry.nativeAd;
                // Routes the ad's impression and click callbacks to this activity; does nothing
                // when com.mopub is disabled.
                safedkSetMoPubNativeEventListener(nativeAd, this);
                // When com.mopub is disabled, safedkGetBaseNativeAd returns null, so the container
                // is given null and the provider, whose constructor throws for it, stays null.
                try {
                    this.dataProvider = new CNANativeAdDataProvider(safedkGetBaseNativeAd(this.nativeAd));
                } catch (RuntimeException e) {
                    AdLogger.log("No data provider for cached ad: " + e);
                }
                // Sent before the state check, so each show that finds a cached ad reports an
                // attempt before any impression, failure or dismissal.
                MeldelixCNAEvent.create("show_ad", "attempt")
                        .withRequestId(requestId)
                        .withProviderName(getAdProviderName())
                        .send(this);
                nativeAdView = new NativeAdContainerView(this);
                // Any state other than LOADED means the page is not ready, so the fallback is
                // shown and a failure is sent at once rather than waiting for the timeout.
                if (templateView.state == CNATemplateView.State.LOADED) {
                    // Makes the template call onLayout or onLayoutError on this activity.
                    templateView.setControllerListener(this);
                    nativeAdView.setBaseNativeAd(safedkGetBaseNativeAd(nativeAd));
                    // The template fills the whole container in both directions.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    if (templateView != null) {
                        nativeAdView.addView(templateView, layoutParams);
                    }
                } else {
                    // The container still gets the base ad so the fallback has the ad's data to
                    // show.
                    nativeAdView.setBaseNativeAd(safedkGetBaseNativeAd(nativeAd));
                    nativeAdView.showFallback();
                    MeldelixCNAEvent.create("show_ad", "failed")
                            .withRequestId(requestId)
                            .withProviderName(getAdProviderName())
                            .withRequestStartTime(requestStartTime)
                            .send(this);
                }
            } else {
                AdLogger.log("Unable to locate ad from cache for request id: " + requestId);
                return null;
            }
        } else {
            AdLogger.log("Request id not available when getting ad view");
            return null;
        }
        return nativeAdView;
    }

    public void safedkOnCreate(Bundle savedInstanceState) {
        safedkSuperOnCreate(this, savedInstanceState);
        // When no broadcast identifier is available, neither the show nor the dismiss broadcast is
        // sent.
        Long broadcastIdentifier = getBroadcastIdentifier();
        if (broadcastIdentifier != null) {
            safedkBroadcastAction(this, broadcastIdentifier, "com.mopub.action.interstitial.show");
        }
        handler = new Handler();
        // Fires only if neither layout callback arrives within the delay; it marks the template
        // TIMED_OUT, shows the layout and reports a timeout failure.
        timeoutRunnable = new Runnable(){
            @Override
            public void run(){
                AdLogger.log("Layout notification from HTML timed out.");
                if (templateView != null){
                    templateView.state = CNATemplateView.State.TIMED_OUT;
                }
                // The container is null when getAdView returned early; creating one here keeps
                // showLayout from being called on null.
                if (nativeAdView == null){
                    nativeAdView = new NativeAdContainerView(MeldelixCNAActivity.this);
                }
                nativeAdView.showLayout();
                MeldelixCNAEvent.create("show_ad", "failed")
                        .withRequestId(requestId)
                        .withRequestStartTime(requestStartTime)
                        .withProviderName(getAdProviderName())
                        .withMessage("Template layout timeout")
                        .send(MeldelixCNAActivity.this);
            }
        };
        handler.postDelayed(timeoutRunnable, 2000); // 2 seconds for the template to report its layout
    }

    /**
     * Cancels the timeout first so it cannot fire against the views released below.
     */
    public void safedkOnDestroy() {
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        // The template is destroyed and dropped before the native ad it belongs to is released.
        if (templateView != null){
            templateView.destroy();
            templateView = null;
        }


        // The ad is cleared against the container only if one was built, then destroyed in every
        // case.
        if (nativeAd != null) {
            if (nativeAdView != null) {
                safedkClearNativeAd(nativeAd, nativeAdView);
            }
            safedkDestroyNativeAd(nativeAd);
            nativeAd = null;
        }
        String providerName = "Unknown"; // used when no data provider was created
        // The network name is read before the provider is dropped; afterwards getAdProviderName
        // would only return Unknown.
        if (dataProvider != null) {
            providerName = dataProvider.getNetworkName();
            dataProvider = null;
        }
        Long broadcastIdentifier = getBroadcastIdentifier();
        if (broadcastIdentifier != null) {
            safedkBroadcastAction(this, broadcastIdentifier, "com.mopub.action.interstitial.dismiss");
        }
        // Dismissed is reported on every destroy, including shows that already reported a failure.
        MeldelixCNAEvent.create("show_ad", "dismissed")
                .withRequestId(requestId)
                .withProviderName(providerName)
                .withRequestStartTime(requestStartTime)
                .send(this);
        // The base onDestroy runs last, after this activity's own cleanup and broadcast.
        safedkSuperOnDestroy(this);
    }

    @Override
    public void onImpression(final View view) {
        // Impressions are reported from onLayout
    }

    /**
     * Each click the native ad reports produces one clicked event and nothing else.
     */
    @Override
    public void onClick(final View view) {
        MeldelixCNAEvent.create("show_ad", "clicked")
                .withRequestId(requestId)
                .withRequestStartTime(requestStartTime)
                .withProviderName(getAdProviderName())
                .send(this);
    }

    @Override
    public void onLayoutError(String message) {
        // Cancels the timeout and drops the handler so a timeout failure cannot follow this one,
        // marks the template FAILED and swaps in the fallback.
        AdLogger.log("HTML template error: " + message);
        handler.removeCallbacks(timeoutRunnable);
        handler = null;
        if (templateView != null){
            templateView.state = CNATemplateView.State.FAILED;
        }
        if (nativeAdView == null){
            nativeAdView = new NativeAdContainerView(MeldelixCNAActivity.this);
        }
        nativeAdView.showFallback();
        MeldelixCNAEvent.create("show_ad", "failed")
                .withRequestId(requestId)
                .withRequestStartTime(requestStartTime)
                .withMessage("HTML template error: " + message)
                .withProviderName(getAdProviderName())
                .send(this);
    }

    @Override
    public void onLayout(final String layout, final MraidBridge.MraidWebView webView) {
        // Cancelling first means the timeout cannot override a layout that arrives in time.
        handler.removeCallbacks(timeoutRunnable);
        handler = null;
        // With no template only a failure is sent; the container is left as it is.
        if (templateView == null) {
            MeldelixCNAEvent.create("show_ad", "failed")
                    .withRequestId(requestId)
                    .withRequestStartTime(requestStartTime)
                    .withMessage("Template is null")
                    .withProviderName(getAdProviderName())
                    .send(this);
        } else {
            // A layout that does not parse as JSON puts the template in FAILED and shows the
            // fallback, so this method ends in either an impression or a failure event, never
            // both.
            try {
                nativeAdView.setLayoutJson(new JSONObject(layout));
                nativeAdView.showLayout();
                // DISPLAYED is set only after the layout is applied and shown, so the state
                // matches what is on screen.
                templateView.state = CNATemplateView.State.DISPLAYED;
                MeldelixCNAEvent.create("show_ad", "impression")
                        .withRequestId(requestId)
                        .withRequestStartTime(requestStartTime)
                        .withProviderName(getAdProviderName())
                        .send(this);
            } catch (JSONException e) {
                AdLogger.log("Unable to parse json layout: "+e);
                templateView.state = CNATemplateView.State.FAILED;
                nativeAdView.showFallback();
                MeldelixCNAEvent.create("show_ad", "failed")
                        .withRequestId(requestId)
                        .withRequestStartTime(requestStartTime)
                        .withMessage("Unable to parse json layout: "+e)
                        .withProviderName(getAdProviderName())
                        .send(this);
            }
        }
    }

    /**
     * The events use this because dataProvider is null when no cached ad was found or no provider
     * could be built for its ad. It returns the same "Unknown" as onDestroy.
     */
    final String getAdProviderName() {
        // Falls back to the same literal as onDestroy so events from one show agree on the
        // provider name.
        if (dataProvider != null) {
            return dataProvider.getNetworkName();
        }
        return "Unknown";
    }

    public static void safedkBroadcastAction(Context context, long broadcastIdentifier, String action) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/BaseBroadcastReceiver;->broadcastAction(Landroid/content/Context;JLjava/lang/String;)V");
        // Skips the broadcast when com.mopub is disabled; otherwise the call is timed under that
        // key.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/BaseBroadcastReceiver;->broadcastAction(Landroid/content/Context;JLjava/lang/String;)V");
        BaseBroadcastReceiver.broadcastAction(context, broadcastIdentifier, action);
        instance.stopMeasure("Lcom/mopub/mobileads/BaseBroadcastReceiver;->broadcastAction(Landroid/content/Context;JLjava/lang/String;)V");
    }

    public static void safedkSuperOnCreate(BaseInterstitialActivity activity, Bundle savedInstanceState) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/BaseInterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        // The base onCreate runs only when com.mopub is enabled; the cast reaches the private
        // superOnCreate, since a static method cannot call super directly.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/BaseInterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
        ((MeldelixCNAActivity) activity).superOnCreate(savedInstanceState);
        instance.stopMeasure("Lcom/mopub/mobileads/BaseInterstitialActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    public static void safedkSuperOnDestroy(BaseInterstitialActivity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/BaseInterstitialActivity;->onDestroy()V");
        // Same gate as safedkSuperOnCreate: the base onDestroy runs only when com.mopub is
        // enabled.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/BaseInterstitialActivity;->onDestroy()V");
        ((MeldelixCNAActivity) activity).superOnDestroy();
        instance.stopMeasure("Lcom/mopub/mobileads/BaseInterstitialActivity;->onDestroy()V");
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null Intent is ignored; otherwise the Intent is checked by
        // BrandSafetyUtils.detectAdClick under com.adjust, then AdjustCameraBridge starts the
        // activity.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    public static Intent safedkAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        // On a null Intent the Intent helpers return an object from DexBridge.generateEmptyObject
        // instead of throwing.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static long safedkGetLongExtra(Intent intent, String name, long defaultValue) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getLongExtra(Ljava/lang/String;J)J");
        // A null Intent yields 0 rather than defaultValue, which makes requestStartTime 0 in that
        // case.
        if (intent == null) {
            return 0L;
        }
        return intent.getLongExtra(name, defaultValue);
    }

    public static String safedkGetStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        if (intent == null) {
            // With no Intent the result comes from DexBridge.generateEmptyObject rather than being
            // read from extras.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    public static Intent safedkPutStringExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        // Returns the same Intent so calls can be chained; show() ignores the return value.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkPutSerializableExtra(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        // The ad report goes in as a Serializable extra, so it is serialized into the Intent.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedkPutLongExtra(Intent intent, String name, long value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;J)Landroid/content/Intent;");
        // Used for both the broadcast identifier and the launch time.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static void safedkClearNativeAd(NativeAd ad, View view) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->clear(Landroid/view/View;)V");
        // Same enabled check and timing as the other MoPub wrappers; the ad passed in must be
        // non-null.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeAd;->clear(Landroid/view/View;)V");
        ad.clear(view);
        instance.stopMeasure("Lcom/mopub/nativeads/NativeAd;->clear(Landroid/view/View;)V");
    }

    public static void safedkDestroyNativeAd(NativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->destroy()V");
        // Skipped when com.mopub is disabled, in which case onDestroy still nulls its reference.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/nativeads/NativeAd;->destroy()V");
        ad.destroy();
        instance.stopMeasure("Lcom/mopub/nativeads/NativeAd;->destroy()V");
    }

    public static BaseNativeAd safedkGetBaseNativeAd(NativeAd ad) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->getBaseNativeAd()Lcom/mopub/nativeads/BaseNativeAd;");
        // Returns null when com.mopub is disabled, which is the case the note in getAdView
        // describes.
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

    public static void safedkSetMoPubNativeEventListener(NativeAd ad, NativeAd.MoPubNativeEventListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
        // When com.mopub is disabled no listener is set, so onImpression and onClick are not
        // called by the ad.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
        ad.setMoPubNativeEventListener(listener);
        instance.stopMeasure("Lcom/mopub/nativeads/NativeAd;->setMoPubNativeEventListener(Lcom/mopub/nativeads/NativeAd$MoPubNativeEventListener;)V");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to DetectTouchUtils before normal dispatch, and the return value of the
        // normal dispatch is passed back unchanged.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onCreate(Landroid/os/Bundle;)V");
        // When the com.adjust key is disabled, safedkOnCreate runs without timing.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            safedkOnCreate(savedInstanceState);
            return;
        }
        // Times safedkOnCreate under com.adjust, so the measure covers the base onCreate, the
        // broadcast and arming the timeout.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onCreate(Landroid/os/Bundle;)V");
        safedkOnCreate(savedInstanceState);
        instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onCreate(Landroid/os/Bundle;)V");
    }

    @Override
    public void onDestroy() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onDestroy()V");
        // With the key disabled, safedkOnDestroy runs without timing.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            safedkOnDestroy();
            return;
        }
        // Times safedkOnDestroy under com.adjust, including the cleanup, the broadcast and the
        // base onDestroy.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onDestroy()V");
        safedkOnDestroy();
        instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNAActivity;->onDestroy()V");
    }

    /**
     * Private bridge that lets the static safedkSuperOnCreate call
     * BaseInterstitialActivity.onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Private bridge that lets the static safedkSuperOnDestroy call
     * BaseInterstitialActivity.onDestroy.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }
}
