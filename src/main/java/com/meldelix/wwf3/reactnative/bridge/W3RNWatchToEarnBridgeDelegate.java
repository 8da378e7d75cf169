/*
 * Passes five React Native calls through. Ad initialisation goes to the application; loading,
 * showing and the two order reports go to WatchToEarnManager. Only the first three answer through
 * a promise.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import javax.inject.Inject;

/**
 * Hands the Watch To Earn ad requests from React Native to the WatchToEarnManager. Each promise
 * resolves with whether the request was taken; the ad's outcome arrives later as events.
 */
public class W3RNWatchToEarnBridgeDelegate implements RNWatchToEarnBridge.IDelegate {
    private final Words2Application application;
    private final WatchToEarnManager watchToEarnManager;

    @Inject
    public W3RNWatchToEarnBridgeDelegate(Words2Application application, WatchToEarnManager watchToEarnManager) {
        this.application = application;
        this.watchToEarnManager = watchToEarnManager;
    }

    @Override
    public void initMobileAdsIfNecessary(final Promise promise) {
        // The promise resolves true whatever this call did; if the call throws, the promise is
        // left unsettled, since nothing here rejects it.
        application.initMobileAdsIfNecessary();
        promise.resolve(true);
    }

    @Override
    public void requestLoadWatchToEarnAd(final String adUnitId, final Promise promise) {
        // The ad unit id from React Native is used as the manager's ad slot name, and the
        // manager's result goes to the promise unchanged.
        promise.resolve(watchToEarnManager.requestLoadRewardedAdWithAdSlotName(adUnitId));
    }

    @Override
    public void requestShowWatchToEarnAd(final String adUnitId, final String rewardTypeStr, Promise promise) {
        promise.resolve(watchToEarnManager.requestShowRewardedAdWithAdSlotName(adUnitId, rewardTypeStr));
    }

    @Override
    public void reportSurfaced(final String rewardedVideoOrderId) {
        // No promise here, so nothing goes back to React Native from a report.
        watchToEarnManager.reportSurfaced(rewardedVideoOrderId);
    }

    @Override
    public void reportSurfaceClick(final String rewardedVideoOrderId) {
        watchToEarnManager.reportSurfaceClick(rewardedVideoOrderId);
    }
}
