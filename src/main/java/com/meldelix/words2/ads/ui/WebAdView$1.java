/*
 * Receives the ads SDK's banner callbacks for one WebAdView and turns them into UI changes,
 * diagnostics and tracking counts. A load reveals a hidden container with the slide-in animation.
 * A display logs the impression, stamps its start time and broadcasts BANNER_AD_DISPLAYED on the
 * event bus, and a later click reports the milliseconds since that stamp. Failure callbacks only
 * count a tracking event. The phylum is read from the owning WebAdView on each call, so a change
 * made through setAdZTrackPhylum applies to later events.
 */
package com.meldelix.words2.ads.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.ui.ads.ZADEAdManager.AdStatus;
import com.meldelix.words2.ui.ads.ZADEAdManager.AdType;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;

final class WebAdView$1
  implements BannerAdDelegate
{
  final WebAdView webAdView;
  final Context context;
  final Animation animation;
  final String softwareVersion;
  /**
   * Zero until the first display callback, so a click before any display reports the current epoch
   * time in milliseconds as its delay.
   */
  private long impressionStartTime;
  
  WebAdView$1(WebAdView webAdView, Context context, Animation animation, String softwareVersion)
  {
    this.webAdView = webAdView;
    this.context = context;
    this.animation = animation;
    this.softwareVersion = softwareVersion;
    this.impressionStartTime = 0L;
  }
  
  @Override
  public final void onLoadedAd(String adId)
  {
    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(this.context, AdType.BANNER, AdStatus.LOADED);
    // The visibility check keeps the animation from replaying on later loads once the container is
    // already shown.
    if ((this.webAdView.container != null) && (this.webAdView.container.getVisibility() != View.VISIBLE))
    {
      this.webAdView.container.setVisibility(View.VISIBLE);
      this.webAdView.container.startAnimation(this.animation);
    }
  }
  
  @Override
  public final void onDisplayedAd(String adId)
  {
    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(this.context, AdType.BANNER, AdStatus.DISPLAYED);
    this.impressionStartTime = System.currentTimeMillis();
    Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, adId, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_DISPLAYED));
  }
  
  @Override
  public final void onClickedAd(String adId)
  {
    // For example, a display at 10000 ms and a click at 12500 ms give 2500, which is sent as the
    // string "2500".
    long clickDelayMillis = System.currentTimeMillis() - this.impressionStartTime;
    Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, adId, String.valueOf(clickDelayMillis), ZADEAdManager.sharedInstance().getMobileAdsVersion());
  }
  
  @Override
  public final void onFailedAd(String adId)
  {
    Words2ZTrackHelper.getInstance().countAdTracking("failedBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, adId, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
  }
  
  @Override
  public final void onFailedMemoryThreshold(String adSlotName, String adId)
  {
    // Only the ad id is reported; adSlotName is not passed to the tracking call.
    Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner", this.webAdView.adZTrackPhylum, null, this.softwareVersion, adId, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
  }
  
  @Override
  public final float getVolumeForExpandedBannerAd(String adId)
  {
    // Expanded banners always play at full volume.
    return 1.0F;
  }
}
