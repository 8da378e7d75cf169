/*
 * Banner SDK delegate created by the WebAdView constructor. On the first load it makes the hidden
 * container visible and slides it in. Display, click, failure and memory-threshold events are each
 * sent to tracking with the view's current phylum, the client software version and the mobile-ads
 * SDK version. Display also records the display time used by the click report and dispatches
 * BANNER_AD_STARTED on the event bus.
 */
package com.meldelix.words2.ui.ads;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class WebAdView$1 implements BannerAdDelegate {
    final WebAdView webAdView;
    final Animation slideInAnimation;
    final String softwareVersion;
    /**
     * Time of the most recent display. It stays 0 until onDisplayedAd runs, so a click with no
     * earlier display reports the full current epoch time as its elapsed value.
     */
    private long displayTimeMillis;

    WebAdView$1(WebAdView webAdView, Animation slideInAnimation, String softwareVersion) {
        this.webAdView = webAdView;
        this.slideInAnimation = slideInAnimation;
        this.softwareVersion = softwareVersion;
        this.displayTimeMillis = 0L;
    }

    @Override
    public final void onLoadedAd(String adUnitId) {
        // The slide-in only runs while the container is not visible, so later loads into an
        // already shown container don't replay it.
        if (this.webAdView.container != null && this.webAdView.container.getVisibility() != View.VISIBLE) {
            this.webAdView.container.setVisibility(View.VISIBLE);
            this.webAdView.container.startAnimation(this.slideInAnimation);
        }
    }

    @Override
    public final void onDisplayedAd(String adUnitId) {
        this.displayTimeMillis = System.currentTimeMillis();
        Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, adUnitId, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
    }

    @Override
    public final void onClickedAd(String adUnitId) {
        // The sixth argument is the time from display to click in milliseconds, as text: displayed
        // at 1000 and clicked at 4500 gives "3500".
        Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, adUnitId, String.valueOf(System.currentTimeMillis() - this.displayTimeMillis), ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final void onFailedAd(String message) {
        // For failures the SDK message takes the slot that the other events fill with the ad unit
        // id.
        Words2ZTrackHelper.getInstance().countAdTracking("failedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, message, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final void onFailedMemoryThreshold(String adUnitId, String memoryInfo) {
        // Here the memory info string takes the ad-unit slot, and the ad unit id itself is not
        // sent.
        Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, memoryInfo, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    }

    @Override
    public final float getVolumeForExpandedBannerAd(String adUnitId) {
        return 1.0f;
    }
}
