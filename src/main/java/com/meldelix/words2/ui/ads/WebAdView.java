/*
 * Wraps a mobile-ads SDK banner inside a given container as an IBannerAd. The constructor fetches
 * the banner for a slot, gives known banner slots a fixed height, installs a WebAdView$1 delegate
 * carrying a slide-in animation, and adds the banner to the container if the container is empty.
 * onViewShown and onViewHidden are passed on to the banner. destroy hides, dismisses and releases
 * it, either at once or after a slide-out whose end is handled by WebAdView$2. Once bannerView is
 * null, the lifecycle methods and destroy do nothing.
 */
package com.meldelix.words2.ui.ads;

import com.meldelix.words2.ads.ui.IBannerAd;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meldelix.sdk.mobileads.BannerView;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class WebAdView implements IBannerAd {
    /**
     * While this is false, destroy always tears the banner down at once instead of animating it
     * out.
     */
    private boolean animatesOut = false;
    Context context;
    ViewGroup container;
    BannerView bannerView;
    String adZTrackPhylum;

    public WebAdView(@NonNull Context context, @NonNull ViewGroup adContainer, @NonNull String slotName, @NonNull String zTrackPhylum) {
        this.context = context;
        this.container = adContainer;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.bannerView = ZADEAdManager.sharedInstance().getBannerAd((Activity) this.context, slotName);
        this.adZTrackPhylum = zTrackPhylum;
        // Only the three standard banner slots get the banner_height dimension, and only when the
        // container already has layout params. Other slots keep the container's own height.
        if ((TextUtils.equals(slotName, Words2Application.getInstance().getMobileAdsBannerAdSlotName()) || TextUtils.equals(slotName, Words2Application.getInstance().getMobileAdsCommunityBannerAdSlotName()) || TextUtils.equals(slotName, Words2Application.getInstance().getMobileAdsBannerTopAdSlotName())) && this.container.getLayoutParams() != null) {
            this.container.getLayoutParams().height = (int) this.context.getResources().getDimension(R.dimen.banner_height);
        }
        // Without a banner the error is reported and construction stops early. No delegate is set
        // and nothing is added, and the null bannerView makes every later lifecycle call a no-op.
        if (this.bannerView == null) {
            Words2Application.getInstance().caughtException(new NullPointerException("NULL BANNER AD"));
            return;
        }
        String zpdkClientSoftwareVersion = WFComponentProvider.get().provideConfigManager().getSoftwareVersion();
        // The animation starts one banner height below the resting spot and moves up to it.
        // fillAfter keeps the banner at the end position.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, context.getResources().getDimensionPixelSize(R.dimen.banner_height), 0.0f);
        translateAnimation.setDuration(250L);
        translateAnimation.setFillAfter(true);
        this.bannerView.setBackgroundColor(context.getResources().getColor(R.color.banner_ad_background));
        this.bannerView.setDelegate(new WebAdView$1(this, translateAnimation, zpdkClientSoftwareVersion));
        // The banner is added only to an empty container, so a container that already holds a view
        // is left unchanged.
        if (this.container != null && this.container.getChildCount() == 0 && this.bannerView != null) {
            this.container.addView(this.bannerView);
        }
    }

    @Override
    public void onViewHidden() {
        if (this.bannerView != null) {
            this.bannerView.onViewHidden();
        }
    }

    @Override
    public void onViewShown() {
        if (this.bannerView != null) {
            this.bannerView.onViewShown();
        }
    }

    @Override
    public void destroy() {
        if (this.bannerView != null && this.container != null) {
            ZADEAdManager adManager = ZADEAdManager.sharedInstance();
            // The teardown is immediate when the container is already hidden or slide-out is off.
            // Otherwise the banner stays until the 1000 ms animation ends and WebAdView$2 runs.
            if (this.container.getVisibility() != View.VISIBLE || !this.animatesOut) {
                this.container.setVisibility(View.GONE);
                adManager.dismissBannerAd(this.bannerView);
                releaseBanner();
            } else {
                // Slide the banner out before dismissing it
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.context.getResources().getDimensionPixelSize(R.dimen.banner_height));
                translateAnimation.setDuration(1000L);
                translateAnimation.setFillAfter(true);
                this.container.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new WebAdView$2(this, adManager));
            }
        }
    }

    /**
     * Removes the banner from the container if there is one, destroys it and clears the field. A
     * second call finds a null banner and only assigns null again.
     */
    final void releaseBanner() {
        if (this.bannerView != null) {
            if (this.container != null) {
                this.container.removeView(this.bannerView);
            }
            this.bannerView.destroy();
        }
        this.bannerView = null;
    }

    /**
     * WebAdView$1 reads this field on each event rather than keeping a copy, so the new phylum
     * applies to all later tracking calls.
     */
    public void setAdZTrackPhylum(String adZTrackPhylum) {
        this.adZTrackPhylum = adZTrackPhylum;
    }
}
