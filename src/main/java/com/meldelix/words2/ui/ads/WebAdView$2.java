/*
 * Listener for the slide-out started by WebAdView.destroy; when the animation ends it runs the
 * same teardown that destroy runs directly when no animation is used.
 */
package com.meldelix.words2.ui.ads;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;

final class WebAdView$2 extends W2AnimationUtils$SimpleAnimationListener {
    final WebAdView webAdView;
    final ZADEAdManager adManager;

    WebAdView$2(WebAdView webAdView, ZADEAdManager adManager) {
        this.webAdView = webAdView;
        this.adManager = adManager;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.webAdView.container.setVisibility(View.GONE);
        // Dismissal must come before releaseBanner, because releaseBanner destroys the banner and
        // sets webAdView.bannerView to null.
        this.adManager.dismissBannerAd(this.webAdView.bannerView);
        this.webAdView.releaseBanner();
    }
}
