/*
 * Manages a single native banner ad for the game board, shown in a container registered beforehand
 * through setBannerAdContainer. Enable and disable requests are posted to the UI thread. The first
 * enable creates the ad view once the container and the Cocos2dx activity are available, and later
 * enables restart and resume that same view. Pause, resume and back-button calls are forwarded to
 * the view only when ads are shown and a view exists.
 */
package com.meldelix.words2.game.gameboard;

import android.app.Activity;
import android.view.ViewGroup;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.nativeads.NativeAdView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.jni.Words2Callbacks;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class GameboardNativeBannerAdsDelegate {
    private NativeAdView mBannerAdView;
    /**
     * Held weakly so this singleton does not keep the container alive; if it has been collected,
     * get() returns null and no ad view is created.
     */
    private WeakReference<ViewGroup> mAdContainer;

    @Inject
    public GameboardNativeBannerAdsDelegate() {
    }

    public void initialize() {
        // Nothing to do
    }

    public void shutdown() {
        disableNativeBannerAds();
        mBannerAdView = null;
    }

    public void setBannerAdContainer(ViewGroup container){
        mAdContainer = new WeakReference<>(container);
    }

    public void enableNativeBannerAds(){
        UIUtils.runOnUIThread(() -> GameboardNativeBannerAdsDelegate.this.showBannerAd());
    }

    /**
     * Runs on the UI thread and does nothing when ads are off. When no container is registered or
     * no activity exists yet, a later enable tries the creation again.
     */
    private void showBannerAd() {
        if (Words2Application.getInstance().shouldShowAds()) {
            if (mBannerAdView != null) {
                mBannerAdView.startNativeAdController();
                mBannerAdView.onViewShown();
            } else {
                Activity activity = Cocos2dxHelper.getActivity();
                if (mAdContainer != null && activity != null
                        && Words2Application.getInstance().shouldShowAds()) {
                    ViewGroup container = mAdContainer.get();
                    if (container != null) {
                        mBannerAdView = new NativeAdView(activity, container,
                                Words2Application.getInstance().getFastModeNativeAdSlot(),
                                "native_gb_banner");
                    }
                }
            }
        }
    }

    public void disableNativeBannerAds(){
        UIUtils.runOnUIThread(() -> GameboardNativeBannerAdsDelegate.this.stopBannerAd());
    }

    private void stopBannerAd() {
        if (Words2Application.getInstance().shouldShowAds() && mBannerAdView != null) {
            mBannerAdView.stopNativeAdController();
        }
    }

    public int getNativeBannerAdHeightInPixels() {
        return Words2Application.getInstance().getFastModeManager().getFastModeAdViewHeightInPixels();
    }

    public void resumeNativeBannerAds() {
        if (Words2Application.getInstance().shouldShowAds() && mBannerAdView != null){
            mBannerAdView.onViewShown();
        }
    }

    public void pauseNativeBannerAds() {
        if (Words2Application.getInstance().shouldShowAds() && mBannerAdView != null) {
            mBannerAdView.onViewHidden();
        }
    }

    public void enableNativeBannerBackButton(){
        if(mBannerAdView != null){
            mBannerAdView.setBackButtonEnabled(true);
        }
    }

    /**
     * Always reports the press as handled; while the banner's back button is not enabled the press
     * is swallowed without reaching the game callback.
     */
    public boolean onBackPressed() {
        if (mBannerAdView != null && !mBannerAdView.isBackButtonEnabled()) {
            return true;
        }
        Words2Callbacks.onBackButtonPressed();
        return true;
    }
}
