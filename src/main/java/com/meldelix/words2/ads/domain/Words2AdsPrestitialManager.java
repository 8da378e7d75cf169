/*
 * Decides whether a prestitial interstitial ad should appear and, if so, requests one through the
 * shared ad manager, reporting the end of the flow to a React Native promise. showPrestitial
 * stores the caller's promise, and loadInterstitialAd then checks shouldShowAdPrestitial and
 * builds a delegate that shows the ad once loaded. The delegate resolves the promise with null on
 * display, failure, dismissal, skip or memory-threshold failure, so the caller learns only that
 * the flow ended, not how. The promise field is the shared state, and it is read and written
 * through synchronized methods.
 */
package com.meldelix.words2.ads.domain;



import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A single shared manager holds at most one pending promise; each showPrestitial call resolves the
 * earlier one with null before replacing it.
 */
@Singleton
public class Words2AdsPrestitialManager {

    /**
     * Read by the delegate to pick the ad's volume.
     */
    RNSettingsManager rnSettingsManager;

    /**
     * Holds the ad most recently created by loadInterstitialAd; onLoadedAd shows whatever this
     * field holds when that callback arrives.
     */
    InterstitialAd interstitialAd;

    private InventoryManager inventoryManager;

    private Words2AdsPrestitialEOSConfig eosConfig;

    /**
     * Null means no caller is waiting; it is set only in showPrestitial and cleared only in
     * resolvePendingPromise.
     */
    private Promise pendingPromise;
    /**
     * Source of the last-seen time for the interval check, and where the installed-package flag is
     * recorded.
     */
    private Words2UserPreferences userPreferences;

    @Inject
    Words2AdsPrestitialManager(Words2AdsPrestitialEOSConfig eosConfig, InventoryManager inventoryManager,
                               Words2UserPreferences userPreferences, RNSettingsManager rnSettingsManager) {
        this.rnSettingsManager = rnSettingsManager;
        this.eosConfig = eosConfig;
        this.inventoryManager = inventoryManager;
        this.userPreferences = userPreferences;
    }

    public synchronized void showPrestitial(Promise promise){
        resolvePendingPromise();
        this.pendingPromise = promise;
        // The current activity is passed as a plain Context, and loadInterstitialAd recovers the
        // Activity from it.
        this.loadInterstitialAd(Words2Application.getInstance().getCurrentActivity());
    }

    /**
     * Clearing after resolving makes repeated calls harmless, because several delegate callbacks
     * can fire for one ad (displayed, then dismissed) and only the first reaches the promise.
     */
    final synchronized void resolvePendingPromise() {
        if (pendingPromise != null) {
            pendingPromise.resolve(null);
            pendingPromise = null;
        }
    }

    private synchronized void loadInterstitialAd(final Context context) {
        // When the prestitial is not due, the promise is resolved at once so the caller is not
        // left waiting on an ad that was never requested.
        if(!shouldShowAdPrestitial()) {
            resolvePendingPromise();
            return;
        }

        InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
            @Override
            public float getVolumeForAd(String placementId) {
                // Ad audio follows the game sound setting: either full volume or muted.
                if (rnSettingsManager.isGameSoundEnabled()) {
                    return 1.0f;
                }
                return 0.0f;
            }

            @Override
            public void onLoadedAd(String placementId) {
                // The ad is shown only after it has loaded, not right after creation.
                if (interstitialAd != null) {
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
                    interstitialAd.show();
                }
            }

            @Override
            public void onFailedToLoadAd(String placementId) {
                resolvePendingPromise();
            }

            @Override
            public void onDisplayedAd(String placementId, String creativeType) {
                ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
                // Stores the display time that the interval check in shouldShowAdPrestitial later
                // compares against.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(System.currentTimeMillis());
                resolvePendingPromise();
            }

            @Override
            public void onFailedToDisplayAd(String placementId, boolean bSDKCodeFailHint, String failureReason) {
                resolvePendingPromise();
            }

            // A click does not end the flow; the promise waits for dismissal or another closing
            // callback.
            @Override
            public void onClickedAd(String placementId, String creativeType) {

            }

            @Override
            public void onDismissedAd(String placementId, boolean bSDKCodeCompleteHint, String completeType) {
                resolvePendingPromise();
            }

            @Override
            public void onSkippedAd(String placementId) {
                resolvePendingPromise();
            }

            @Override
            public void onFailedMemoryThreshold(String error, String placementId, String creativeType) {
                resolvePendingPromise();
            }
        };

        // If the context is not an Activity, the application's current activity is used instead.
        Activity currentActivity = (context instanceof Activity) ? (Activity)context : Words2Application.getInstance().getCurrentActivity();
        interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(delegate, "MOB_WWF3_PRE", currentActivity);

        // A null result means no ad request is under way and no delegate callback will arrive, so
        // the promise is resolved here.
        if(interstitialAd == null)
            resolvePendingPromise();
    }

    public boolean shouldShowAdPrestitial() {
        boolean adsEnabled = inventoryManager.shouldShowAds();

        // The prestitial is not shown while the configured app is installed
        boolean invalidAppReward = false;
        String packageName = eosConfig.installedPackageName;
        // With no package configured, the install check is skipped and invalidAppReward stays
        // false.
        if (packageName != null && !packageName.isEmpty()) {
            invalidAppReward = Words2Application.getInstance().isAppInstalled(packageName);
            // The install state is written on every check, so the preference tracks the latest
            // result.
            userPreferences.setHasEverInstalled(packageName, invalidAppReward);
        }

        // The free-user flag applies when ads are enabled, and the paid-user flag applies when
        // they are not; with only enableForFreeUsers set and ads disabled, this is false.
        boolean eosDisplayCondition = ((eosConfig.enableForFreeUsers && adsEnabled) || (eosConfig.enableForPaidUsers && !adsEnabled));
        // The elapsed time must strictly exceed the interval. For example, lastSeenThresholdInDays
        // = 2 gives 172,800,000 ms, so at exactly two days the prestitial is not yet shown.
        boolean intervalCondition = (System.currentTimeMillis() - userPreferences.getLastTimeSawAdPrestitial())
                > TimeUnit.MILLISECONDS.convert(eosConfig.lastSeenThresholdInDays, TimeUnit.DAYS);

        // All three conditions must hold; any one of them alone can block the prestitial.
        return eosDisplayCondition && intervalCondition && !invalidAppReward;
    }

}
