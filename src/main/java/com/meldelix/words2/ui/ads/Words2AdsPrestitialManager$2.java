/*
 * Interstitial delegate created by showPrestitial. It shows the ad as soon as it loads, and on
 * display it stores the display time and sets prestitialSeen. It tells PopupManager that the
 * ZADEPrestitial popup has ended on display, on a failed display, on dismissal, on skip and on a
 * memory-threshold failure.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;

final class Words2AdsPrestitialManager$2 implements InterstitialAdDelegate {
    final Words2AdsPrestitialManager prestitialManager;

    Words2AdsPrestitialManager$2(Words2AdsPrestitialManager prestitialManager) {
        this.prestitialManager = prestitialManager;
    }

    @Override
    public final void onLoadedAd(String str) {
        // The ad is shown only if the manager holds an interstitial in its interstitialAd field.
        if (this.prestitialManager.interstitialAd != null) {
            this.prestitialManager.interstitialAd.show();
        }
    }

    @Override
    public final void onDisplayedAd(String str) {
        // This timestamp is what shouldShowAdPrestitial compares against its last-seen threshold.
        // With the default of 1 day, no new prestitial passes the check within 86,400,000 ms.
        Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(System.currentTimeMillis());
        this.prestitialManager.prestitialSeen = true;
        PopupManager.getInstance().popupDismissed("ZADEPrestitial");
    }

    @Override
    public final void onFailedToLoadAd(String str) {
        // A load failure clears showingPrestitial, so isShowingPopup reports false again.
        this.prestitialManager.showingPrestitial = false;
    }

    @Override
    public final void onFailedToDisplayAd(String str, boolean flag) {
        PopupManager.getInstance().popupDismissed("ZADEPrestitial");
    }

    @Override
    public final void onClickedAd(String str) {
    }

    @Override
    public final void onDismissedAd(String str, boolean flag) {
        PopupManager.getInstance().popupDismissed("ZADEPrestitial");
    }

    @Override
    public final void onSkippedAd(String str) {
        PopupManager.getInstance().popupDismissed("ZADEPrestitial");
    }

    @Override
    public final void onFailedMemoryThreshold(String str, String str2) {
        PopupManager.getInstance().popupDismissed("ZADEPrestitial");
    }

    @Override
    public final float getVolumeForAd(String str) {
        // Ad audio is fully muted when the user has turned sounds off, and at full volume
        // otherwise.
        return Words2Application.getInstance().getUserCenter().getUserPreferences().isSoundsEnabled() ? 1.0f : 0.0f;
    }
}
