// Stands in for the ad engine's BaseInterstitialController: a full-screen slot's load and display states, its last
// ad-engine answer, and the delegate notifications its kinds (interstitial, rewarded) give in their own form.
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.AdSlotResult;

public abstract class BaseInterstitialController extends BaseAdSlotController {

    public interface Interstitial {
        enum LoadState {
            NONE,
            LOADING,
            AD_READY,
            FAILED
        }

        enum DisplayState {
            NONE,
            DISPLAYING_AD,
            DISPLAYED_AD
        }
    }

    protected AdSlotResult mAdResult;
    /** Set when destroy comes while the ad is on screen; the controller is destroyed once the ad is dismissed. */
    protected boolean mDestroyDeferred;
    private Interstitial.LoadState mLoadState = Interstitial.LoadState.NONE;
    private Interstitial.DisplayState mDisplayState = Interstitial.DisplayState.NONE;

    protected BaseInterstitialController(Context context, BaseAdSlotControllerParameters parameters) {
        super(context, parameters);
    }

    public Interstitial.LoadState getLoadState() {
        return mLoadState;
    }

    protected void setLoadState(Interstitial.LoadState loadState) {
        mLoadState = loadState;
    }

    public Interstitial.DisplayState getDisplayState() {
        return mDisplayState;
    }

    protected void setDisplayState(Interstitial.DisplayState displayState) {
        mDisplayState = displayState;
    }

    /** The ad's impression id, else the request id. */
    protected String getImpressionId(AdSlotResult result, String requestId) {
        if (result != null && result.ad != null && result.ad.getImpressionId() != null) {
            return result.ad.getImpressionId();
        }
        return requestId;
    }

    protected String getUnfulfilledMask(AdSlotResult result) {
        return result == null ? null : result.serverUnfulfilledBitmask;
    }

    /** Called when the ad engine's answer holds no ad for this slot. */
    public abstract void didNotOfferAd();

    public void destroy() {
        mDestroyDeferred = mDisplayState != Interstitial.DisplayState.NONE;
    }

    abstract void notifyDelegateLoadedAd();

    abstract void notifyDelegateFailedToLoadAd();

    abstract void notifyDelegateFailedMemoryThreshold(String clientCodeLocation);

    abstract void notifyDelegateDisplayedAd();

    abstract void notifyDelegateDismissedAd();

    abstract void notifyDelegateFailedToDisplayAd(boolean shouldRetry);
}
