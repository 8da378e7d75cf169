/*
 * Forwards rewarded-ad requests from React Native JavaScript to an injected IDelegate.
 * Initialising ads, loading an ad and showing an ad are posted to the UI thread, and the delegate
 * settles their promise. The two report calls go to the delegate on the calling thread and return
 * nothing.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

public class RNWatchToEarnBridge extends ReactContextBaseJavaModule {
  /**
   * The bridge never settles these promises itself, so they stay pending unless the delegate
   * settles them.
   */
  public interface IDelegate {
    void initMobileAdsIfNecessary(final Promise promise);

    // Request load a Watch To Earn rewarded ad
    void requestLoadWatchToEarnAd(final String adUnitId, final Promise promise);

    // Request show a Watch To Earn rewarded ad
    void requestShowWatchToEarnAd(final String adUnitId, final String rewardTypeStr, Promise promise);

    void reportSurfaced(final String rewardedVideoOrderId);

    void reportSurfaceClick(final String rewardedVideoOrderId);
  }

  @Inject RNHelper mRNHelper;
  @Inject IDelegate mDelegate;

  public RNWatchToEarnBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W3ComponentProvider.get().inject(this);
  }

  /**
   * The posted task captures the promise and hands it to the delegate once it runs on the UI
   * thread.
   */
  @ReactMethod
  public void initMobileAdsIfNecessary(final Promise promise) {
    UIUtils.runOnUIThread(() -> {
      mDelegate.initMobileAdsIfNecessary(promise);
    });
  }

  @ReactMethod
  public void requestLoadWatchToEarnAd(final String adUnitId, final Promise promise) {
    UIUtils.runOnUIThread(() -> {
      mDelegate.requestLoadWatchToEarnAd(adUnitId, promise);
    });
  }

  @ReactMethod
  public void requestShowWatchToEarnAd(final String adUnitId, final String rewardTypeStr, final Promise promise) {
    UIUtils.runOnUIThread(() -> {
      mDelegate.requestShowWatchToEarnAd(adUnitId, rewardTypeStr, promise);
    });
  }

  /**
   * Called directly without switching threads; nothing is returned to JavaScript.
   */
  @ReactMethod
  public void reportSurfaced(final String rewardedVideoOrderId) {
    mDelegate.reportSurfaced(rewardedVideoOrderId);
  }

  @ReactMethod
  public void reportSurfaceClick(final String rewardedVideoOrderId) {
    mDelegate.reportSurfaceClick(rewardedVideoOrderId);
  }

  @Override
  public String getName() {
    return "RNWatchToEarnBridge";
  }
}
