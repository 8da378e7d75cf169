/*
 * Wraps a banner obtained from the ad manager for a named slot, places it in a given container and
 * forwards lifecycle calls to it. The constructor first sets the container height for the three
 * standard banner slots. It then attaches a delegate that reports display, click, failure and
 * memory-threshold events to tracking, and that slides the container into view when an ad loads
 * while the container is hidden. Finally it adds the banner if the container has no children.
 * destroy hides the container, dismisses and detaches the banner and releases it, after which
 * onViewShown and onViewHidden do nothing.
 */
package com.meldelix.wwf3.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meldelix.sdk.mobileads.BannerAdDelegate;
import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

public class WebAdView
  implements IBannerAd
{
  /**
   * Kept so destroy can hide the container and detach the banner from it.
   */
  private ViewGroup container;
  private String adZTrackPhylum;
  /**
   * Null when the ad manager returned no banner, and again after destroy; each method checks it
   * before use.
   */
  private BannerView bannerView;

  public WebAdView(final Context context, final ViewGroup adContainer, String slotName, String zTrackPhylum)
  {
    this.container = adContainer;
    this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity)context, slotName);
    this.adZTrackPhylum = zTrackPhylum;
    // Only these three slot names force the container to banner_height; other slots keep their
    // layout height. This runs before the null-banner check, so the height is set even when no
    // banner is attached.
    if ((slotName.equals(Words2Application.getInstance().getMobileAdsBannerAdSlotName())) || (slotName.equals(Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName())) || (slotName.equals(Words2Application.getInstance().getMobileAdsBannerTopAdSlotName())))
    {
      if (adContainer.getLayoutParams() != null)
        adContainer.getLayoutParams().height = ((int)context.getResources().getDimension(R.dimen.banner_height));
    }
    // Without a banner no delegate is set and nothing is added; the problem is reported as a
    // caught exception instead of being thrown.
    if (this.bannerView == null)
    {
      Words2Application.getInstance().caughtException(new NullPointerException("NULL BANNER AD"));
      return;
    }
    final String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
    // Moves from banner_height pixels below the final position up to 0 over 250 ms. Fill-after
    // keeps the view at the end position.
    final Animation slideInAnimation = new TranslateAnimation(0.0F, 0.0F, context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0.0F);
    slideInAnimation.setDuration(250L);
    slideInAnimation.setFillAfter(true);
    this.bannerView.setBackgroundColor(context.getResources().getColor(R.color.banner_ad_background));
    this.bannerView.setDelegate(new BannerAdDelegate()
    {
      // Set in onDisplayedAd. A click before any display subtracts 0, so the reported duration is
      // the full current epoch time in milliseconds.
      private long displayedTimeMillis = 0L;

      @Override
      public float getVolumeForExpandedBannerAd(String adUnitId)
      {
        return 1.0F;
      }

      @Override
      public void onClickedAd(String adUnitId)
      {
        // Time from display to click, e.g. displayed at 10000 ms and clicked at 13500 ms reports
        // "3500".
        long displayedForMillis = System.currentTimeMillis() - this.displayedTimeMillis;
        Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, adUnitId, String.valueOf(displayedForMillis), ZADEAdManager.sharedInstance().getMobileAdsVersion());
      }

      @Override
      public void onDisplayedAd(String adUnitId)
      {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.DISPLAYED);
        this.displayedTimeMillis = System.currentTimeMillis();
        Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, adUnitId, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
        // Lets other components learn through the event bus that a banner is on screen.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
      }

      @Override
      public void onFailedAd(String message)
      {
        // The failure message is passed in the position where the other events pass the ad unit
        // id.
        Words2ZTrackHelper.getInstance().countAdTracking("failedBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, message, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
      }

      @Override
      public void onFailedMemoryThreshold(String adUnitId, String memoryInfo)
      {
        Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner", WebAdView.this.adZTrackPhylum, null, softwareVersion, memoryInfo, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
      }

      @Override
      public void onLoadedAd(String adUnitId)
      {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.LOADED);
        // The slide-in runs only when the container goes from not visible to visible, so later
        // loads into an already visible container do not replay it.
        if ((adContainer != null) && (adContainer.getVisibility() != View.VISIBLE))
        {
          adContainer.setVisibility(View.VISIBLE);
          adContainer.startAnimation(slideInAnimation);
        }
      }
    });
    // Attaches only to an empty container; if it already has a child, this banner is not added.
    if ((adContainer != null) && (adContainer.getChildCount() == 0) && (this.bannerView != null))
      adContainer.addView(this.bannerView);
  }

  @Override
  public void destroy()
  {
    // After a first destroy, bannerView is null, so repeated calls return here.
    if ((this.bannerView == null) || (this.container == null))
      return;
    ZADEAdManager adManager = ZADEAdManager.sharedInstance();
    // Order is hide the container, tell the ad manager, detach the view, destroy the banner, then
    // drop the reference.
    this.container.setVisibility(View.GONE);
    adManager.dismissBannerAd(this.bannerView);
    if ((this.bannerView != null) && (this.container != null))
      this.container.removeView(this.bannerView);
    if (this.bannerView != null)
      this.bannerView.destroy();
    this.bannerView = null;
  }

  @Override
  public void onViewHidden()
  {
    if (this.bannerView != null)
      this.bannerView.onViewHidden();
  }

  @Override
  public void onViewShown()
  {
    if (this.bannerView != null)
      this.bannerView.onViewShown();
  }

  /**
   * Later delegate callbacks read the field on each event, so a change here affects every event
   * reported afterwards.
   */
  public void setAdZTrackPhylum(String adZTrackPhylum)
  {
    this.adZTrackPhylum = adZTrackPhylum;
  }
}
