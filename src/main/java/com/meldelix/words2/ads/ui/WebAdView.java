/*
 * Wraps one SDK banner for a given ad slot. The constructor fetches the banner from the ad
 * manager, sizes the container for the known banner slots, attaches a delegate that handles the
 * banner's callbacks, and adds the banner to an empty container. onViewShown and onViewHidden
 * forward visibility to the banner. destroy hides the container, dismisses and destroys the banner
 * and drops the reference, after which the other methods do nothing. The container and the phylum
 * are package fields read by the delegate.
 */
package com.meldelix.words2.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf2.free.R;

public class WebAdView
  implements IBannerAd
{
  ViewGroup container;
  private BannerView bannerView;
  String adZTrackPhylum;
  
  public WebAdView(Context context, ViewGroup container, String adSlotName, String adZTrackPhylum)
  {
    this.container = container;
    // The cast requires the context to be an Activity; any other context throws
    // ClassCastException.
    this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity)context, adSlotName);
    this.adZTrackPhylum = adZTrackPhylum;
    // Only the three app banner slots get the fixed banner height; other slots keep the
    // container's own layout height.
    if (((adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerAdSlotName())) || (adSlotName.equals(Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName())) || (adSlotName.equals(Words2Application.getInstance().getMobileAdsBannerTopAdSlotName()))) && (this.container.getLayoutParams() != null)) {
      this.container.getLayoutParams().height = (int)context.getResources().getDimension(R.dimen.banner_height);
    }
    if (this.bannerView == null) {
      Words2Application.getInstance().caughtException(new NullPointerException("NULL BANNER AD"));
      // With no banner, the error is reported and the container gets no child and no delegate,
      // although its height may already have been set above.
      return;
    }
    String softwareVersion = W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
    // Slides in from one banner height below its final place, ending at it after 250 ms;
    // fill-after keeps the end position once the animation finishes.
    Animation animation = new TranslateAnimation(0.0F, 0.0F, context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0.0F);
    animation.setDuration(250L);
    animation.setFillAfter(true);
    this.bannerView.setBackgroundColor(context.getResources().getColor(R.color.banner_ad_background));
    this.bannerView.setDelegate(new WebAdView$1(this, context, animation, softwareVersion));
    // The banner is added only to an empty container, so a container that already holds a view
    // keeps it.
    if ((this.container != null) && (this.container.getChildCount() == 0) && (this.bannerView != null)) {
      this.container.addView(this.bannerView);
    }
  }
  
  @Override
  public void destroy()
  {
    if ((this.bannerView == null) || (this.container == null)) {
      return;
    }
    ZADEAdManager adManager = ZADEAdManager.sharedInstance();
    this.container.setVisibility(View.GONE);
    adManager.dismissBannerAd(this.bannerView);
    if (this.bannerView != null)
    {
      if (this.container != null) {
        this.container.removeView(this.bannerView);
      }
      this.bannerView.destroy();
    }
    // Nulling the field makes later calls to destroy, onViewShown and onViewHidden do nothing.
    this.bannerView = null;
  }
  
  @Override
  public void onViewHidden()
  {
    if (this.bannerView != null) {
      this.bannerView.onViewHidden();
    }
  }
  
  @Override
  public void onViewShown()
  {
    if (this.bannerView != null) {
      this.bannerView.onViewShown();
    }
  }
  
  public void setAdZTrackPhylum(String adZTrackPhylum)
  {
    this.adZTrackPhylum = adZTrackPhylum;
  }
}
