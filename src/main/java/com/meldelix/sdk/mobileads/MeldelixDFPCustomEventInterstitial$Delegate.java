/*
 * Adapts the interstitial ad's delegate callbacks to the Google mediation listener. Each callback
 * logs through the owning custom event and then sends one listener event. Loaded, displayed,
 * dismissed and clicked map to loaded, opened, closed and clicked. A failed load, a skip, a failed
 * display and a memory-threshold failure are all reported as a load failure with the internal
 * error code. The volume query only logs and returns full volume.
 */
package com.meldelix.sdk.mobileads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

class MeldelixDFPCustomEventInterstitial$Delegate
    implements InterstitialAdDelegate
{

    private CustomEventInterstitialListener listener;
    /**
     * The owning custom event, used here only for its log method.
     */
    final MeldelixDFPCustomEventInterstitial interstitial;
    
    MeldelixDFPCustomEventInterstitial$Delegate(MeldelixDFPCustomEventInterstitial forInterstitial, CustomEventInterstitialListener withListener)
    {
        interstitial = forInterstitial;
        listener = withListener;
    }

    public void onLoadedAd(String slotId)
    {
        interstitial.log((new StringBuilder("onLoadedAd ")).append(slotId).toString());
        listener.onAdLoaded();
    }

    public void onFailedToLoadAd(String slotId)
    {
        interstitial.log((new StringBuilder("onFailedToLoadAd ")).append(slotId).toString());
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
    }

    public void onDisplayedAd(String slotId)
    {
        interstitial.log((new StringBuilder("onDisplayedAd")).append(slotId).toString());
        listener.onAdOpened();
    }

    public void onSkippedAd(String slotId)
    {
        interstitial.log((new StringBuilder("onSkippedAd")).append(slotId).toString());
        // A skipped ad is reported to the mediation layer as a failed load, not as a close.
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
    }

    public void onFailedToDisplayAd(String slotId, boolean willRetry)
    {
        interstitial.log((new StringBuilder("onFailedToDisplayAd")).append(slotId).toString());
        // willRetry is ignored. A display failure is reported as a load failure even though it
        // comes after a successful load.
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
    }

    public void onDismissedAd(String slotId, boolean completed)
    {
        interstitial.log((new StringBuilder("onDismissedAd")).append(slotId).toString());
        // The completed flag is not forwarded; every dismissal becomes a plain close.
        listener.onAdClosed();
    }

    public float getVolumeForAd(String slotId)
    {
        interstitial.log((new StringBuilder("getVolumeForAd ")).append(slotId).toString());
        // Full volume for every slot, whatever the slot id.
        return 1.0F;
    }

    public void onClickedAd(String slotId)
    {
        interstitial.log((new StringBuilder("onClickedAd")).append(slotId).toString());
        listener.onAdClicked();
    }

    public void onFailedMemoryThreshold(String slotId, String message)
    {
        // Logs the message rather than the slot id.
        interstitial.log((new StringBuilder("onFailedMemoryThreshold")).append(message).toString());
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
    }
}
