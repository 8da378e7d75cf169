package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The banner view as the container its creative is shown in: the ad view fills the banner, overlays are laid
 * over it, and a banner has no close button.
 */
class BannerViewProxy implements AdContainer {
    private final BannerView bannerView;

    BannerViewProxy(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public Context getContext() {
        return bannerView.getContext();
    }

    @Override
    public void showAd(View view) {
        bannerView.showAd(view);
    }

    @Override
    public void closeAd() {
        bannerView.onViewHidden();
    }

    @Override
    public void showCloseButton() {
    }

    @Override
    public void hideCloseButton() {
    }

    @Override
    public void showAdOverlay(View view) {
        bannerView.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.bringToFront();
    }

    @Override
    public void showAdOverlayCentred(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerView.addView(view, params);
        view.bringToFront();
    }

    @Override
    public void hideOverlay(View view) {
        bannerView.removeView(view);
    }
}
