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

/**
 * Wraps a banner slot. It fetches a BannerView for the slot, tracks its events and slides the
 * container in when an ad loads.
 */
public class WebAdView
  implements IBannerAd
{
  private ViewGroup container;
  private String adZTrackPhylum;
  private BannerView bannerView;

  public WebAdView(final Context paramContext, final ViewGroup paramViewGroup, String paramString1, String paramString2)
  {
    this.container = paramViewGroup;
    this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity)paramContext, paramString1);
    this.adZTrackPhylum = paramString2;
    // Only the three standard banner slots get their container height forced to banner_height.
    // Other slots keep their layout height.
    if ((paramString1.equals(Words2Application.getInstance().getMobileAdsBannerAdSlotName())) || (paramString1.equals(Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName())) || (paramString1.equals(Words2Application.getInstance().getMobileAdsBannerTopAdSlotName())))
    {
      if (paramViewGroup.getLayoutParams() != null)
        paramViewGroup.getLayoutParams().height = ((int)paramContext.getResources().getDimension(R.dimen.banner_height));
    }
    // Without a banner the error is reported and bannerView stays null, so destroy and the
    // shown/hidden calls do nothing.
    if (this.bannerView == null)
    {
      Words2Application.getInstance().caughtException(new NullPointerException("NULL BANNER AD"));
      return;
    }
    final String str = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
    // Starts one banner height below the final position and slides up to 0 over 250 ms. fillAfter
    // keeps the end position.
    final Animation localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, paramContext.getResources().getDimensionPixelSize(R.dimen.banner_height), 0.0F);
    localTranslateAnimation.setDuration(250L);
    localTranslateAnimation.setFillAfter(true);
    this.bannerView.setBackgroundColor(paramContext.getResources().getColor(R.color.banner_ad_background));
    this.bannerView.setDelegate(new BannerAdDelegate()
    {
      // Set in onDisplayedAd. onClickedAd reports the current time minus this value as time on
      // screen.
      private long displayedTimeMillis = 0L;

      @Override
      public float getVolumeForExpandedBannerAd(String paramAnonymousString)
      {
        return 1.0F;
      }

      @Override
      public void onClickedAd(String paramAnonymousString)
      {
        long l = System.currentTimeMillis() - this.displayedTimeMillis;
        Words2ZTrackHelper.getInstance().countAdTracking("clickedBanner", WebAdView.this.adZTrackPhylum, null, str, paramAnonymousString, String.valueOf(l), ZADEAdManager.sharedInstance().getMobileAdsVersion());
      }

      @Override
      public void onDisplayedAd(String paramAnonymousString)
      {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(paramContext, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.DISPLAYED);
        this.displayedTimeMillis = System.currentTimeMillis();
        Words2ZTrackHelper.getInstance().countAdTracking("displayedBanner", WebAdView.this.adZTrackPhylum, null, str, paramAnonymousString, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
      }

      @Override
      public void onFailedAd(String paramAnonymousString)
      {
        Words2ZTrackHelper.getInstance().countAdTracking("failedBanner", WebAdView.this.adZTrackPhylum, null, str, paramAnonymousString, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
      }

      @Override
      public void onFailedMemoryThreshold(String paramAnonymousString1, String paramAnonymousString2)
      {
        // Unlike the other callbacks, this one tracks its second argument.
        Words2ZTrackHelper.getInstance().countAdTracking("failedMemoryThresholdBanner", WebAdView.this.adZTrackPhylum, null, str, paramAnonymousString2, null, ZADEAdManager.sharedInstance().getMobileAdsVersion());
      }

      @Override
      public void onLoadedAd(String paramAnonymousString)
      {
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(paramContext, ZADEAdManager.AdType.BANNER, ZADEAdManager.AdStatus.LOADED);
        // The slide-in runs only when a load finds the container hidden. Loads into a container
        // that is already visible do not replay it.
        if ((paramViewGroup != null) && (paramViewGroup.getVisibility() != View.VISIBLE))
        {
          paramViewGroup.setVisibility(View.VISIBLE);
          paramViewGroup.startAnimation(localTranslateAnimation);
        }
      }
    });
    // The banner is added only to an empty container, so a reused container never holds two views.
    if ((paramViewGroup != null) && (paramViewGroup.getChildCount() == 0) && (this.bannerView != null))
      paramViewGroup.addView(this.bannerView);
  }

  /**
   * Order: hide the container, let the manager dismiss the banner, detach the view, then destroy
   * it. Clearing the field turns later calls into no-ops.
   */
  @Override
  public void destroy()
  {
    if ((this.bannerView == null) || (this.container == null))
      return;
    ZADEAdManager localZADEAdManager = ZADEAdManager.sharedInstance();
    this.container.setVisibility(View.GONE);
    localZADEAdManager.dismissBannerAd(this.bannerView);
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
   * Later tracking events use the new value, because the callbacks read the field each time they
   * fire.
   */
  public void setAdZTrackPhylum(String paramString)
  {
    this.adZTrackPhylum = paramString;
  }
}
