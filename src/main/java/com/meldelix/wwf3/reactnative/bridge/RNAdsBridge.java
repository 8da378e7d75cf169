/*
 * Exposes banner, interstitial and prestitial ad controls to JavaScript. Banner show and hide
 * requests become events on the shared event bus, each carrying its reason string. Interstitial
 * and prestitial requests go to the injected managers, which settle the JavaScript promise. At
 * construction the bridge works out the banner height in density-independent units, or 0 when the
 * user permanently has no ads, and publishes it as an observable value under a fixed key.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import android.content.res.Resources;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableInt;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class RNAdsBridge extends ReactContextBaseJavaModule {

    /**
     * Key under which the banner height is published to JavaScript.
     */
    private static final String RN_OBSERVABLE_AD_HEIGHT = "ads.bannerHeight";

    @Inject
    EventBus mEventBus;

    @Inject
    Words2Application mApplication;

    @Inject
    AdsManager mAdsManager;

    @Inject
    Words2AdsPrestitialManager mAdsPrestitialManager;

    /**
     * Created once in the constructor and seeded with the starting banner height.
     */
    private RNObservable<Integer> mBannerAdHeightBridgeObservable;

    public RNAdsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection must run first, because the next line already reads mApplication.
        W3ComponentProvider.get().inject(this);

        // Permanent no-ads users get a height of 0, so the banner dimension is never read for
        // them.
        int bannerHeight = mApplication.hasPermanentNoAds() ? 0 : getBannerAdHeight();
        mBannerAdHeightBridgeObservable = new RNObservableInt(RN_OBSERVABLE_AD_HEIGHT, bannerHeight);
    }

    @ReactMethod
    public void hideAdsWithReason(String reason) {
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.HIDE_BANNER_ADS, reason));
    }

    @ReactMethod
    public void unhideAdsWithReason(String reason) {
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.SHOW_BANNER_ADS, reason));
    }

    @ReactMethod
    public void showInterstitialAd(final Promise promise) {
        // Failures are reported to the application and resolve the promise with false instead of
        // rejecting it, so JavaScript always gets a boolean back.
        mAdsManager.showInterstitialAd(new SimpleAppModelCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                promise.resolve(true);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                mApplication.caughtException(new RuntimeException("showInterstitialAd failed. " + errorMessage));
                promise.resolve(false);
            }
        });
    }

    @ReactMethod
    public void precacheAd() {
        mAdsManager.precacheAd();
    }

    @ReactMethod
    public void onAdFinished(final Promise promise) {
        // The promise resolves with null only when the ads manager runs this action.
        mAdsManager.performActionAfterAdFinishesIfNeeded(() -> promise.resolve(null));
    }

    @ReactMethod
    public void updateBannerAdHeight() {
        // Intentionally does nothing.
    }

    /**
     * Converts the banner_height dimension from pixels to dp by dividing by screen density and
     * truncating; for example, 150 px at density 3.0 gives 50.
     */
    private int getBannerAdHeight() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // A density of 0 would make the float division infinite, and the int cast would turn that
        // into Integer.MAX_VALUE, so the method reports the problem and returns 0 instead.
        if (density == 0) {
            mApplication.caughtException(new RuntimeException("getBannerAdHeight failed. density = 0"));
            return 0;
        }

        return (int) (mApplication.getResources().getDimension(R.dimen.banner_height) / density);
    }

    @ReactMethod
    public void shouldShowPrestitial(final Promise promise) {
        promise.resolve(mAdsPrestitialManager.shouldShowAdPrestitial());
    }

    @ReactMethod
    public void showPrestitial(final Promise promise) {
        // The promise is passed on to the prestitial manager, which settles it; the call is moved
        // onto the UI thread.
        UIUtils.runOnUIThread(() -> mAdsPrestitialManager.showPrestitial(promise));
    }

    @Override
    public String getName() {
        return "RNAdsBridge";
    }

}
