package com.fyber.mediation.mopub;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.mopub.common.LifecycleListener;
import com.mopub.common.MoPubReward;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/**
 * Mediated rewarded video implementation using the Fyber SDK.
 */
public class FyberRewardedVideoForMopub extends BaseAd {

    /**
     * Inneractive spot definition.
     */
    InneractiveAdSpot adSpot;

    /**
     * Remember the mopub calling activity for later.
     * It will be passed to the unit controller's show method.
     */
    Activity activity;

    /**
     * Spot ID read from the ad data extras.
     * Overwritten upon load(Context, AdData).
     */
    private String spotId = "";

    /**
     * Set once the video completed or the user earned the reward. The reward is reported back to
     * Mopub only when the ad is dismissed.
     */
    boolean rewardGranted = false;

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public String getAdNetworkId() {
        // This is the empty string until a load with a non-empty spot ID.
        return spotId;
    }

    @Override
    public boolean checkAndInitializeSdk(final Activity launcherActivity, final AdData adData) throws Exception {
        // show() presents the ad on this activity, and requestAd3 reports a load failure while it
        // is null.
        activity = launcherActivity;

        // No initialization happens here; load() starts the Marketplace SDK when an app ID is
        // given.
        return false;
    }

    @Override
    public void load(final Context context, final AdData adData) throws Exception {
        logEvent("load rewarded requested");
        final Map<String, String> extras = adData.getExtras();

        String appId = extras == null ? null : extras.get("appID");
        // This local shadows the field. The field is only overwritten once the value is non-empty,
        // so a rejected load keeps the previous ID.
        String spotId = extras == null ? null : extras.get("spotID");

        if (TextUtils.isEmpty(spotId)) {
            logEvent("No spotID defined for ad unit. Cannot load rewarded");
            mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }
        this.spotId = spotId;

        // Initialize the Fyber Marketplace SDK if an app ID was given
        if (!TextUtils.isEmpty(appId)) {
            // The mere presence of the "debug" key turns debug on, whatever its value.
            FyberAdapterConfiguration.initializeFyberMarketplace(context.getApplicationContext(), appId, extras.containsKey("debug"), new FyberAdapterConfiguration.OnFyberAdapterConfigurationResolvedListener() {
                @Override
                public void onFyberAdapterConfigurationResolved(OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
                    // Both a successful and a failed Marketplace initialization go on to request
                    // the ad. Any other status fails the load with a configuration error.
                    if (status == OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY || status == OnFyberMarketplaceInitializedListener.FyberInitStatus.FAILED) {
                        requestAd3(extras);
                    } else {
                        mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                    }
                }
            });
        } else if (InneractiveAdManager.wasInitialized()) {
            // The SDK was already initialized elsewhere.
            requestAd3(extras);
        } else {
            // There is no app ID and no prior initialization, so the ad cannot be requested.
            mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    public void onInvalidate() {
        if (adSpot != null) {
            // Clearing the field makes a later show() take the EXPIRED path instead of using a
            // destroyed spot.
            adSpot.destroy();
            adSpot = null;
        }
    }

    @Override
    public void show() {
        logEvent("showVideo called for rewarded");
        // Showing needs a loaded spot that is still ready.
        if (adSpot != null && adSpot.isReady()) {
            rewardGranted = false;
            // Inneractive ad for video based creatives.
            InneractiveFullscreenUnitController controller = (InneractiveFullscreenUnitController) adSpot.getSelectedUnitController();
            // Register events listener that will respond to the activation of the ad.
            controller.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdDismissed(InneractiveAdSpot spot) {
                    logEvent("onAdDismissed");
                    // Report the reward (or its failure) only now that the ad is dismissed.
                    mInteractionListener.onAdComplete(rewardGranted ?
                                MoPubReward.success("", 0) :
                            MoPubReward.failure());       // Failed to complete.

                    mInteractionListener.onAdDismissed();
                }

                @Override
                public void onAdImpression(InneractiveAdSpot spot) {
                    logEvent("onAdImpression");
                    mInteractionListener.onAdShown();
                    mInteractionListener.onAdImpression();
                }
                @Override
                public void onAdClicked(InneractiveAdSpot spot) {
                    mInteractionListener.onAdClicked();
                    logEvent("onAdClicked");
                }
                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {
                    logEvent("onAdWillOpenExternalApp");
                }
                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError err) {
                    logEvent("onAdEnteredErrorState - " + err.getMessage());
                }
                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {
                    logEvent("onAdWillCloseInternalBrowser");
                }
            });


            // Register events listener that will respond to video events
            InneractiveFullscreenVideoContentController contentController = new InneractiveFullscreenVideoContentController();
            contentController.setEventsListener(new VideoContentListener() {

                @Override
                public void onProgress(int totalDurationMs, int position) {
                }

                @Override
                public void onPlayerError() {
                    logEvent("Got video content play error event");
                    // A playback error is reported as a show failure and leaves rewardGranted as
                    // it was.
                    mInteractionListener.onAdFailed(MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
                }
                @Override
                public void onCompleted() {
                    // Video completion and onAdRewarded set the same flag, so either one alone
                    // makes the dismiss report a success.
                    rewardGranted = true;
                    logEvent("Got video content completed event. Do not report reward back just yet. wait for dismiss");
                }
            });


            // Register the rewarded listener. It is called when the user earns the reward.
            controller.setRewardedListener(new InneractiveFullScreenAdRewardedListener() {
                @Override
                public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
                    rewardGranted = true;
                }
            });

            // Register the video content controller so it gets the video events.
            controller.addContentController(contentController);

            // Present the ad on top of the activity we got earlier.
            controller.show(activity);
        } else {
            // The load may have succeeded but the spot has since been invalidated or is no longer
            // ready, so the show is reported as expired.
            mInteractionListener.onAdFailed(MoPubErrorCode.EXPIRED);
            logEvent("The rewarded ad is not ready yet.");
        }
    }

    /**
     * Performs the actual loading of the spot once we have a spot ID and the
     * SDK was initialized.
     * @param extras Mopub extra parameters.
     */
    private void requestAd3(Map<String, String> extras) {
        if (activity == null || TextUtils.isEmpty(spotId)) {
            mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            return;
        }

        // Update GDPR consent status from Mopub.
        FyberAdapterConfiguration.updateGdprConsentStatusFromMopub();


        // A repeated load destroys the previous spot before replacing it, so only one spot is
        // alive per instance.
        if (adSpot != null) {
            adSpot.destroy();
        }
        adSpot = InneractiveAdSpotManager.get().createSpot();

        // Identify the mediation.
        adSpot.setMediationName(InneractiveMediationName.MOPUB);
        adSpot.setMediationVersion("5.14.0");

        // Create the unit controller (fullscreen)
        InneractiveFullscreenUnitController contentEnabledUnitController = new InneractiveFullscreenUnitController();
        adSpot.addUnitController(contentEnabledUnitController);

        // Create the ad request.
        InneractiveAdRequest request = new InneractiveAdRequest(spotId);
        // Apply configuration and custom targeting from the extras.
        FyberAdapterConfiguration.updateRequestFromExtras(request, extras);

        adSpot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                logEvent("on ad loaded successfully");
                // The ad is presented upon show()
                mLoadListener.onAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                logEvent("Failed loading rewarded with error: " + errorCode);

                // Connection, timeout and no-fill errors map to their MoPub counterparts. Every
                // other error code becomes SERVER_ERROR.
                if (errorCode == InneractiveErrorCode.CONNECTION_ERROR) {
                    mLoadListener.onAdLoadFailed(MoPubErrorCode.NO_CONNECTION);
                } else if (errorCode == InneractiveErrorCode.CONNECTION_TIMEOUT) {
                    mLoadListener.onAdLoadFailed(MoPubErrorCode.NETWORK_TIMEOUT);
                } else if (errorCode == InneractiveErrorCode.NO_FILL) {
                    mLoadListener.onAdLoadFailed(MoPubErrorCode.NO_FILL);
                } else {
                    mLoadListener.onAdLoadFailed(MoPubErrorCode.SERVER_ERROR);
                }
            }
        });

        adSpot.requestAd(request);
    }
    private static void logEvent(String what) {
        MoPubLog.log(MoPubLog.AdapterLogEvent.CUSTOM, "FyberRewardedVideoForMopub", what);
    }
}
