/*
 * Exposes ad controls to JavaScript as the module named RNAdsBridge. Banner hide and unhide
 * requests go out as events on the event bus, and interstitial, precache and prestitial calls are
 * forwarded to the ads managers. The banner height is published to JavaScript through an
 * observable keyed ads.bannerHeight. It starts at the measured banner height when the application
 * says ads should show, or at 0 otherwise. After that, the inventory manager's show-ads stream
 * updates it on the main thread for the life of the module.
 */
package com.meldelix.words2.reactnative.bridge;

import android.content.res.Resources;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.BannerAdDisplayEvent;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class RNAdsBridge extends ReactContextBaseJavaModule {

    private static final String RN_OBSERVABLE_AD_HEIGHT = "ads.bannerHeight";

    @Inject AdsManager mAdsManager;
    @Inject Words2AdsPrestitialManager mAdsPrestitialManager;
    @Inject EventBus mEventBus;
    @Inject ExceptionLogger mExceptionLogger;
    @Inject InventoryManager mInventoryManager;
    @Inject Words2Application mApplication;

    private RNObservable<Integer> mBannerAdHeightBridgeObservable;

    public RNAdsBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
        // Injection must come first because mApplication is read here; the starting height is
        // computed before the observable exists, so JavaScript never sees an unset value.
        Integer defaultValue = mApplication.shouldShowAds() ? getBannerAdHeight() : 0;
        mBannerAdHeightBridgeObservable = new RNObservableInt(RN_OBSERVABLE_AD_HEIGHT, defaultValue);
        mInventoryManager
                .shouldShowAdsObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(mainThreadScheduler())
                .subscribe(this::updateBannerAdHeight, mExceptionLogger::caughtException);
    }

    @Override
    public String getName() {
        return "RNAdsBridge";
    }

    @ReactMethod
    public void hideAdsWithReason(String reason) {
        // This method only dispatches the event; whatever handles HIDE_BANNER_AD changes the
        // banner, and the reason string travels with it.
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.HIDE_BANNER_AD, reason));
    }

    @ReactMethod
    public void unhideAdsWithReason(String reason) {
        mEventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.UNHIDE_BANNER_AD, reason));
    }

    @ReactMethod
    public void updateBannerAdHeight() {
        boolean shouldShowAds = mApplication.shouldShowAds();
        updateBannerAdHeight(shouldShowAds);
    }

    @ReactMethod
    public void showInterstitialAd(final Promise promise) {
        // The promise resolves with null whether the ad completes or fails, so the JS caller
        // always continues.
        mAdsManager.showInterstitialAd(new SimpleAppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                // The promise resolves with null whether the ad completes or fails, so JavaScript
                // never sees a rejection from this call.
                promise.resolve(null);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                promise.resolve(null);
            }
        });
    }

    @ReactMethod
    public void precacheAd() {
        mAdsManager.precacheAd();
    }

    public void updateBannerAdHeight(boolean shouldShowAds) {
        // The height only moves from 0 to the measured value; a false flag, or a height that is
        // already set, leaves it unchanged, so turning ads off does not shrink it back to 0.
        if (mBannerAdHeightBridgeObservable.get() == 0 && shouldShowAds) {
            mBannerAdHeightBridgeObservable.set(getBannerAdHeight());
        }
    }

    @ReactMethod
    public void onAdFinished(final Promise promise) {
        // The promise resolves with null only when the ads manager runs the supplied action, so
        // the JavaScript await lasts until then.
        mAdsManager.performActionAfterAdFinishesIfNeeded(() -> promise.resolve(null));
    }

    /**
     * Converts the banner dimension from pixels to dp by dividing by the system display density;
     * for example, 150 px at density 3.0 gives 50.
     */
    private int getBannerAdHeight() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // A zero density is reported to the application and yields 0 instead of a division by
        // zero.
        if (density == 0) {
            mApplication.caughtException(new RuntimeException("getBannerAdHeight failed. density = 0"));
            return 0;
        } else {
            return (int) (mApplication.getResources().getDimension(R.dimen.banner_height) / density);
        }
    }

    @ReactMethod
    public void shouldShowPrestitial(final Promise promise) {
        promise.resolve(mAdsPrestitialManager.shouldShowAdPrestitial());
    }

    @ReactMethod
    public void showPrestitial(final Promise promise) {
        // The prestitial is shown on the UI thread, and the promise is passed to the manager, so
        // this method does not settle it itself.
        UIUtils.runOnUIThread(() -> {
            mAdsPrestitialManager.showPrestitial(promise);
        });
    }

    // Main-thread scheduler wrapped with SafeDK logging and timing; untimed when the SDK is disabled.
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
