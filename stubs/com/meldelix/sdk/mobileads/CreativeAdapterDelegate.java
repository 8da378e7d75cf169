// Stands in for the ad engine's CreativeAdapterDelegate: what a creative adapter tells the slot controller that owns it.
package com.meldelix.sdk.mobileads;

import android.view.View;

public interface CreativeAdapterDelegate {
    void onCreatedView(View view, CreativeAdapter creative);

    void onLoadedAd(CreativeAdapter creative);

    void onFailedToLoadAd(CreativeAdapter creative, String reason);

    void onClickedAd(CreativeAdapter creative);

    void onCreativeAdapterRequestClose(CreativeAdapter creative);

    boolean openURL(String url);

    void onIncentivizedAdCredit();

    boolean isCloseAllowed();

    void setCloseAllowed();

    float getVolumeForAd();

    void restartCloseDelay();

    void pauseCloseDelayTimer();

    void resumeCloseDelayTimer();

    void onAdCollapsed();

    void onAdResized();

    void handleSerialW2EProceed();

    /** A direct ad (shown by its network) opened, failed to open or closed. */
    default void onDisplayedDirectAd(CreativeAdapter creative) {
    }

    default void onFailedToDisplayDirectAd(CreativeAdapter creative) {
        onFailedToLoadAd(creative, "direct ad failed to display");
    }

    default void onDirectAdClosed(CreativeAdapter creative) {
        onCreativeAdapterRequestClose(creative);
    }
}
