package com.meldelix.words2.ui.nativeads;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ads.ui.IBannerAd;
import com.meldelix.wwf2.free.R;

/**
 * Concrete implementation of the IBannerAd. It basically forwards all the functionality
 * to a wrapped NativeAdController, dictated by a INativeAdModel model. The reason we have this model/controller
 * architecture is to keep the abstract logic and state for maintaining a native ad
 * to live independent of a view element in the play/dashboard view hierarchies. This way,
 * we can destroy and recreate the native banner views as necessary without having to reinitialize
 * the native wrapper/ad network SDK all the time.
 */

public class NativeAdView implements IBannerAd {

    NativeAdController adController;

    FrameLayout.LayoutParams layoutParams;     // Params of the overall layout

    String placement;

    // The Parent for which this ad view would belong to
    ViewGroup bannerParent;

    private boolean bannerStartedNotified = false;
    private View nativeBannerView;

    public NativeAdView(@NonNull Activity activity,
                        @NonNull ViewGroup parentLayout,
                        @NonNull String adUnitId,
                        @NonNull String placement) {

        this.bannerParent = parentLayout;
        this.placement = placement;

        if (adController == null) {
            this.adController = new NativeAdController(activity, adUnitId, this.placement);
        }
        // The controller starts at construction, so refreshes begin before the view is attached.
        this.adController.start();
        this.bannerParent.setVisibility(View.VISIBLE);

        // Let the controller know about us so it can update the view
        this.adController.setView(this);

        int height = Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels();
        // Full width at the fast-mode height, pinned to the top of the parent.
        this.layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP);

    }

    @Override
    public void destroy() {
        // Only the view is detached. The controller keeps refreshing until stopNativeAdController
        // is called.
        if (nativeBannerView != null && nativeBannerView.getParent() != null) {
            ((ViewGroup)nativeBannerView.getParent()).removeView(nativeBannerView);
        }
    }

    /**
     * Called from the controller's stop, so it only detaches the view and does not call back into
     * the controller.
     */
    public void stop() {
        removeNativeBannerView();
    }

    public void stopNativeAdController() {
        adController.stop();
    }

    public void startNativeAdController() {
        adController.start();
    }

    @Override
    public void onViewHidden() {
        // The view is no longer visible
        adController.pause();
    }

    @Override
    public void onViewShown() {
        // The view is visible again
        adController.resume();
    }

    public ViewGroup getNativeBannerViewParent() {
        return bannerParent;
    }

    public View getNativeBannerView() {
        return nativeBannerView;
    }

    public void updateNativeBannerView(@NonNull View view) {
        // A null view means no ad or a stopped model. A detached parent still counts as a failure,
        // tracked with the ad title. Both failures leave the current banner in place.
        if (view == null) {
            Words2ZTrackHelper.getInstance().countPBDisplayFail(null, placement);
        } else if (bannerParent.getParent() == null) {
            // The banner parent has been detached, so the ad cannot be shown
            Words2ZTrackHelper.getInstance().countPBDisplayFail(((TextView) view.findViewById(R.id.text_native_ad_title)).getText().toString(), placement);
        }
        else {

            // Remove any existing view from the holder
            removeNativeBannerView();

            //Set the new view
            nativeBannerView = view;

            // Add the view
            bannerParent.addView(nativeBannerView, layoutParams);

            // BANNER_AD_STARTED fires once per NativeAdView, on the first successful attach only.
            if(!bannerStartedNotified) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.BANNER_AD_STARTED));
                bannerStartedNotified = true;
            }

            // This assumes the native_ad_banner layout contains the title TextView.
            Words2ZTrackHelper.getInstance().countPBDisplaySuccess(((TextView) nativeBannerView.findViewById(R.id.text_native_ad_title)).getText().toString(), placement);
        }
    }

    /**
     * The view is removed from whatever parent holds it, which may not be bannerParent.
     */
    private void removeNativeBannerView() {
        if (nativeBannerView != null && nativeBannerView.getParent() != null) {
            //Remove the view from the holder
            ((ViewGroup) nativeBannerView.getParent()).removeView(nativeBannerView);
        }
    }

    /**
     * The flag lives on the controller, so ad clicks and this setter change the same value.
     */
    public void setBackButtonEnabled(boolean enable) {
        adController.setBackButtonEnabled(enable);
    }

    public boolean isBackButtonEnabled() { return adController.isBackButtonEnabled(); }
}
