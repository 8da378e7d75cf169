/*
 * Runs a rewarded ad on top of the interstitial controller flow. It builds a creative adapter for
 * the loaded line item based on its creative type, and it exposes the item's offer image and
 * reward. It sends surface and prompt events to the report service, tagged with the current ad
 * result. It passes load, display, dismiss, expiry, failure and click callbacks to one delegate,
 * which destroy clears unless destruction is deferred. When no ad is offered, it reports one of
 * three outcomes, depending on whether a result exists and whether the server marked it
 * unfulfilled.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.AdContent$ContentClass;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedAdCause;
import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;
import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.reflection.ReflectionMethod;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardedController extends InterstitialController implements RewardedAd, SelectAdsListener {

    private static final String LOG_TAG = RewardedController.class.getSimpleName();

    /**
     * Receives every lifecycle callback; each notify method checks it for null, so a controller
     * without a delegate skips notification without error.
     */
    private RewardedAdDelegate mAdDelegate;

    public RewardedController(Context context, RewardedControllerParameters parameters) {
        super(context, parameters);
    }

    @Override
    CreativeAdapter createCreativeAdapter(LineItem ad) {
        switch (ad.getAdCreativeType()) {
            case Image:
                return new ImageCreativeAdapter(ad, ImageCreativeAdapter.PlacementType.Interstitial,
                        this,
                        getReportService());

            case Rich:
                // Items with internal feature access get the internal rich-media adapter, which is
                // passed null as its fourth argument; all other rich items get the plain
                // rich-media adapter.
                if (ad.hasInternalFeaturesAccess()) {
                    return new MRAIDInternalCreativeAdapter(ad, MRAIDWebView.PlacementType.Interstitial, this, null, getReportService());
                } else {
                    return new MRAIDCreativeAdapter(ad, MRAIDWebView.PlacementType.Interstitial,
                            this, getReportService());
                }
            case Video:
                return new VideoCreativeAdapter(ad, this, getReportService());

            case ThirdParty:
                String providerId = ad.getProviderId();
                if (providerId != null && providerId.equals("mopub")) {
                    // The factory is loaded by class name rather than referenced directly; a null
                    // result is logged below and falls through to the null return.
                    Class<?> clazz = ReflectionClass.load(
                            "com.meldelix.sdk.mobileads.mopubintegration.MoPubCreativeAdapterFactory");
                    // Every input the factory receives travels through this map under fixed string
                    // keys, while the requested adapter type is passed as a separate argument.
                    Map<String, Object> map = new HashMap<>();
                    map.put("CreativeAdapterFactoryAppID", mAppId);
                    map.put("CreativeAdapterFactoryAd", ad);
                    map.put("CreativeAdapterFactoryDelegate", this);
                    map.put("CreativeAdapterFactoryReportService", getReportService());
                    map.put("CreativeAdapterFactoryAdConfiguration", getConfiguration());
                    map.put("CreativeAdapterFactoryAdImpressionDetails", getLocalTargetingParameters());
                    map.put("CreativeAdapterFactoryClientConfigOptions", getClientConfigOptions());
                    if (clazz != null) {
                        try {
                            ReflectionMethod method = new ReflectionMethod(
                                    clazz, "instantiate",
                                    CreativeAdapterType.class, Map.class);
                            // Invoked statically with a null receiver, asking for the rewarded
                            // adapter type; any result that is not a CreativeAdapter, including
                            // null, is logged and ends in the shared null return.
                            Object creativeAdapterObject = method.invokeObject(null, CreativeAdapterType.CreativeRewardedAdapter, map);
                            if (creativeAdapterObject instanceof CreativeAdapter) {
                                return (CreativeAdapter) creativeAdapterObject;
                            } else {
                                AdLog.e(LOG_TAG, "CreativeAdapterObject loaded through reflection is not an instance of CreativeAdapter. (Likely null)");
                            }
                        } catch (NoSuchMethodException e) {
                            AdLog.e(LOG_TAG, "Failed to perform reflection inside createCreativeAdapter with message: " + e.toString());
                        }
                    } else {
                        AdLog.e(LOG_TAG, "CreativeAdapterFactoryClass loaded through reflection is null.");
                    }
                }
                // Reached when the provider id does not match or reflection produced no adapter;
                // control continues to the log and null return after the switch.
                break;
        }

        AdLog.e(LOG_TAG, "CreativeAdapter not implemented for [" + ad.getAdCreativeType() + ", " + ad.getProviderId() + "]");
        return null;
    }

    @Override
    protected boolean shouldShowAd() {
        // Always true, so this controller never blocks showing an ad at this check.
        return true;
    }

    @Override
    protected boolean canRetryLoadForConfiguration(AdConfiguration config) {
        // Whether a failed load may be retried depends only on the rewarded-specific flag in the
        // given configuration.
        return config.shouldRetryRewardedLoad();
    }

    // RewardedAd implementation

    @Override
    public boolean isAvailable() {
        // Only the AD_READY load state counts as available; every other state returns false, and
        // offerImageUrl relies on this check as well.
        return getLoadState() == Interstitial.LoadState.AD_READY;
    }

    @Override
    public String offerImageUrl() {
        if (mAdResult == null) {
            return null;
        }
        LineItem lineItem = mAdResult.ad;
        if (lineItem != null && isAvailable()) {
            List<AdContent> content = lineItem.getAdContents();
            // Returns the payload of the first non-null branded-asset entry with a non-empty
            // payload; for example, contents [null, non-branded, branded with empty payload,
            // branded "x"] yield "x", and no match yields null.
            for (AdContent asset : content) {
                if (asset != null) {
                    if (asset.getContentClass() == AdContent$ContentClass.BRANDED_ASSET) {
                        if (!TextUtils.isEmpty(asset.getPayload())) {
                            return asset.getPayload();
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public IncentivizedReward reward() {
        // Unlike offerImageUrl, the reward is returned even when the ad is not ready, as long as a
        // result with a line item exists.
        if (mAdResult != null && mAdResult.ad != null) {
            return mAdResult.ad.getIncentivizedReward();
        }
        return null;
    }

    @Override
    public void didSurface() {
        // Each no-argument event method calls its location overload with null, which the log
        // prints as 'null' and the report call receives unchanged.
        didSurface(null);
    }

    @Override
    public void didSurface(String location) {
        AdLog.d(LOG_TAG, String.format("didSurface at '%s'", location));
        // Events that arrive before any ad result exists are logged but not reported.
        if (mAdResult != null) {
            getReportService().reportSurfaced(mAdResult.ad, location);
        }
    }

    @Override
    public void didSurfaceClick() {
        didSurfaceClick(null);
    }

    @Override
    public void didSurfaceClick(String location) {
        AdLog.d(LOG_TAG, String.format("didSurfaceClick at '%s'", location));
        if (mAdResult != null) {
            getReportService().reportSurfaceClick(mAdResult.ad, location);
        }
    }

    @Override
    public void didPrompt() {
        didPrompt(null);
    }

    @Override
    public void didPrompt(String location) {
        AdLog.d(LOG_TAG, String.format("didPrompt at '%s'", location));
        if (mAdResult != null) {
            getReportService().reportPrompted(mAdResult.ad, location);
        }
    }

    @Override
    public void didPromptAccept() {
        didPromptAccept(null);
    }

    @Override
    public void didPromptAccept(String location) {
        AdLog.d(LOG_TAG, String.format("didPromptAccept at '%s'", location));
        if (mAdResult != null) {
            getReportService().reportPromptAccept(mAdResult.ad, location);
        }
    }

    // SelectAdsListener implementation

    @Override
    public void didNotOfferAd() {
        if (getDisplayState() == BaseInterstitialController.Interstitial.DisplayState.DISPLAYED_AD) {
            // an ad is already being displayed, nothing to report
            return;
        }
        // getImpressionId is called even when mAdResult is null, but the null branch below ignores
        // the value and passes null ids instead.
        String auctionId = getImpressionId(mAdResult, getRequestId());

        // Three outcomes: with no result, NoAd is reported with no auction id; a result with a
        // non-empty server unfulfilled bitmask is reported as unfulfilled with the derived mask;
        // any other result is reported as LoadFailed, with the result attached.
        if (mAdResult == null ) {
            getReportService().reportUnavailable(getAdSlotName(), null, null, AdEvent$FailedAdCause.NoAd);
        } else if (!TextUtils.isEmpty(mAdResult.serverUnfulfilledBitmask)) {
            getReportService().reportUnfulfilled(getAdSlotName(), auctionId, getUnfulfilledMask(mAdResult));
        }
        else {
            getReportService().reportUnavailable(getAdSlotName(), auctionId, mAdResult, AdEvent$FailedAdCause.LoadFailed);
        }
    }

    // BaseInterstitialController (abstract) implementation
    @Override
    public void destroy() {
        super.destroy();

        // A deferred destroy keeps the delegate, so notifications sent later still reach it; only
        // an immediate destroy clears it.
        if (!mDestroyDeferred) {
            mAdDelegate = null;
        }
    }

    @Override
    public void setDelegate(RewardedAdDelegate adDelegate) {
        // Replaces any earlier delegate; passing null turns all notifications off.
        mAdDelegate = adDelegate;
    }

    @Override
    void notifyDelegateLoadedAd() {
        // notify success listener
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateLoadedAd");
            mAdDelegate.onLoadedAd(this);
        }
    }

    @Override
    void notifyDelegateFailedToLoadAd() {
        // notify failure listener
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateFailedToLoadAd");
            // Load failures carry the slot name, not the controller, because no ad object is
            // handed over.
            mAdDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateFailedMemoryThreshold(String clientCodeLocation) {
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateFailedMemoryThreshold");
            // Passes the caller's code location, the slot name and the surface name, with no
            // reference to this controller.
            mAdDelegate.onFailedMemoryThreshold(clientCodeLocation,
                    getAdSlotName(),
                    mSurfaceName);
        }
    }

    @Override
    void notifyDelegateDisplayedAd() {
        // notify success listener
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateDisplayedAd");
            mAdDelegate.onDisplayedAd(this);
        }
    }

    @Override
    void notifyDelegateDismissedAd() {
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateDismissedAd");
            // The controller is handed over at dismissal, where the app reads
            // getRewardCreditGranted() to learn whether credit was earned.
            mAdDelegate.onDismissedAd(this);
        }
    }

    void notifyDelegateExpiredAd() {
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "notifyDelegateExpiredAd");
            // Expiry reaches the delegate only through this method, with the same null guard as
            // the other notifications.
            mAdDelegate.onExpiredAd(this);
        }
    }

    @Override
    void notifyDelegateFailedToDisplayAd(boolean shouldRetry) {
        if (mAdDelegate != null) { // retryable flow not supported for rewarded ads
            AdLog.d(LOG_TAG, "notifyDelegateFailedToDisplayAd");
            // shouldRetry is ignored; the delegate receives only this controller.
            mAdDelegate.onFailedToDisplayAd(this);
        }
    }

    // CreativeAdapterListener

    @Override
    public void onClickedAd(CreativeAdapter creative) {
        if (mAdDelegate != null) {
            AdLog.d(LOG_TAG, "onClickedAd");
            // Clicks raised by any creative adapter are forwarded with this controller, not the
            // adapter that raised them.
            mAdDelegate.onClickedAd(this);
        }
    }
}
