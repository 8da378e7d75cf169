/*
 * Decides whether to show a prestitial interstitial ad, loads and shows it, and settles a React
 * Native promise when the attempt ends. showPrestitial stores the promise and calls loadAndShowAd,
 * which checks shouldShowAdPrestitial and then creates an interstitial whose delegate shows it
 * once it has loaded. The skip, failure, display and dismiss callbacks and the early exits all
 * call resolvePromise, which resolves with null and clears the stored promise under the manager's
 * lock, so each promise settles once. A displayed ad records its time, and the next check compares
 * that time with the threshold.
 */
package com.meldelix.wwf3.ads.domain;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2AdsPrestitialManager {

    private InterstitialAd interstitialAd;
    private RNSettingsManager settingsManager;
    private Words2AdsPrestitialEOSConfig eosConfig;
    private Words2UserPreferences userPreferences;
    /**
     * Null when no attempt is waiting. The promise is only ever resolved with null and never
     * rejected, so callers learn that the attempt ended, not how.
     */
    private Promise pendingPromise;

    @Inject
    Words2AdsPrestitialManager(Words2AdsPrestitialEOSConfig w2AdsPrestitialEOSConfig,
                               Words2UserPreferences w2UserPreferences,
                               RNSettingsManager w2SettingsManager) {
        this.settingsManager = w2SettingsManager;
        this.eosConfig = w2AdsPrestitialEOSConfig;
        this.userPreferences = w2UserPreferences;
    }

    public synchronized void showPrestitial(Promise promise) {
        // Holds one promise at a time. Calling again before the first attempt ends resolves the
        // earlier promise with null before storing the new one.
        resolvePromise();
        this.pendingPromise = promise;
        Activity currentActivity = Words2Application.getInstance().getCurrentActivity();
        loadAndShowAd(currentActivity);
    }

    private synchronized void resolvePromise() {
        if (this.pendingPromise != null) {
            this.pendingPromise.resolve(null);
            this.pendingPromise = null;
        }
    }

    private synchronized void loadAndShowAd(final Context context) {
        // If the gate fails, no ad is created and the caller is released at once.
        if (!shouldShowAdPrestitial()) {
            resolvePromise();
            return;
        }

        final InterstitialAdDelegate interstitialAdDelegate = new InterstitialAdDelegate() {

            @Override
            public void onLoadedAd(String slotName) {
                // The field is set only when createInterstitialAd returns, so this skips showing
                // while it is still null.
                if (interstitialAd != null) {
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
                    interstitialAd.show();
                }
            }

            @Override
            public void onSkippedAd(String adUnitId) {
                resolvePromise();
            }

            @Override
            public void onClickedAd(String adUnitId, String message) {
            }

            @Override
            public void onFailedMemoryThreshold(String adUnitId, String memoryInfo, String message) {
                resolvePromise();
            }

            @Override
            public void onFailedToLoadAd(String slotName) {
                resolvePromise();
            }

            @Override
            public void onDisplayedAd(String ad, String slotName) {
                ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
                // Stored as milliseconds since the epoch, the unit that shouldShowAdPrestitial
                // subtracts from the current time.
                Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(System.currentTimeMillis());
                resolvePromise();
            }

            @Override
            public void onFailedToDisplayAd(String adUnitId, boolean isFatal, String message) {
                resolvePromise();
            }

            @Override
            public void onDismissedAd(String adUnitId, boolean completed, String message) {
                resolvePromise();
            }

            @Override
            public float getVolumeForAd(String adMarkup) {
                // Ads follow the game sound setting
                if (settingsManager.isGameSoundEnabled()) {
                    return 1f;
                } else {
                    return 0f;
                }
            }
        };

        Activity activityContext = null;
        // showPrestitial passes the current activity, which may be null; null fails instanceof, so
        // the current activity is fetched again.
        if (context instanceof Activity) {
            activityContext = (Activity) context;
        } else {
            activityContext = Words2Application.getInstance().getCurrentActivity();
        }

        // Each call creates a new ad and replaces the field.
        interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(interstitialAdDelegate, "MOB_WWF3_PRE", activityContext);
        // With no ad object no delegate callback will arrive, so the promise is resolved here.
        if (interstitialAd == null) {
            resolvePromise();
        }
    }

    /**
     * Besides answering, this records through setHasEverInstalled whether the configured package
     * is present, on every call.
     */
    public boolean shouldShowAdPrestitial() {
        boolean ads = Words2Application.getInstance().shouldShowAds();
        final String packageName = eosConfig.installedPackageName;
        boolean isAppInstalled = false;
        // A null or empty package name skips the install check, so isAppInstalled stays false and
        // cannot block the ad.
        if (packageName != null && !packageName.isEmpty()) {
            isAppInstalled = Words2Application.getInstance().isAppInstalled(packageName);

            this.userPreferences.setHasEverInstalled(packageName, isAppInstalled);
        }

        // shouldShowAds true counts as a free user. With the defaults (free true, paid false), a
        // free user passes and a paying user does not.
        boolean adsCriteriaMet = (eosConfig.enableForFreeUsers && ads)
            || (eosConfig.enableForPaidUsers && !ads);

        long maxDiff = TimeUnit.MILLISECONDS.convert(eosConfig.lastSeenThresholdInDays, TimeUnit.DAYS);
        long diff = System.currentTimeMillis() - userPreferences.getLastTimeSawAdPrestitial();
        // Strictly greater: with a 1-day threshold, 90,000,000 ms since the last ad passes, but
        // exactly 86,400,000 ms does not.
        boolean lastSeenCriteriaMet = diff > maxDiff;
        return adsCriteriaMet && lastSeenCriteriaMet && !isAppInstalled;
    }

}
