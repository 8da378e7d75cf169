/*
 * Singleton that gates ads by three flags stored in shared preferences and mirrored to React
 * Native observables. It holds one interstitial ad at a time and queues UI actions until an
 * interstitial is done. The constructor loads the flags and subscribes to move and interstitial
 * events. Queued actions run on an interstitial-shown event, on a move event when ads are off, or
 * from a ten-second delayed check. showInterstitialAd creates the ad under adLock if needed and
 * shows it on the UI thread. The delegate callbacks then clear the showing flag, replace the ad
 * and report to the stored callback.
 */
package com.meldelix.wwf3.economy.domain;

import android.app.Activity;
import android.content.SharedPreferences;

import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdsManager implements EventBus.IEventHandler {

    /**
     * Reason carried by banner show and hide events raised from the no-banner preference.
     */
    public static final String RN_NO_BANNER_ADS = "rn_no_banner_ads";

    /**
     * Shared-preferences key for the no-ads flag; onPreferenceChanged also matches on it to mirror
     * the flag into a separate preferences file.
     */
    public static final String RN_OBSERVABLE_HAS_NO_ADS_PREF_KEY = "hasNoAdsPref";
    private static final String RN_OBSERVABLE_HAS_NO_BANNER_ADS_PREF_KEY = "hasNoBannerAdsPref";
    private static final String RN_OBSERVABLE_HAS_PERMANENT_NO_ADS_PREF_KEY = "hasPermanentNoAdsPref";

    private final Words2UserPreferences userPreferences;
    /**
     * Guarded by this object's monitor through the synchronized add, run and clear methods.
     */
    private final List<Runnable> pendingActions;
    private final Words2Application application;
    private final ZADEAdManager adManager;
    private final Words2ZTrackHelper trackHelper;
    private final EventBus eventBus;

    /**
     * Volatile so the UI-thread show path and background recreation see the latest ad reference.
     */
    private volatile InterstitialAd interstitialAd;
    /**
     * Makes the null check and the creation one step, so concurrent callers of
     * createInterstitialAdIfMissing create at most one ad.
     */
    private final Object adLock = new Object();
    /**
     * Holds the callback of the latest showInterstitialAd call; delegate events report to it, so a
     * newer call replaces an older one.
     */
    private SimpleAppModelCallback interstitialCallback;
    /**
     * Keeps a strong reference to each observer created in createPreferenceObservable for as long
     * as this manager lives.
     */
    private final List<RNObservable.RNObserver<Boolean>> observers = new ArrayList<>();
    private RNObservableBoolean hasNoAdsObservable;
    private RNObservableBoolean hasNoBannerAdsObservable;
    private RNObservableBoolean hasPermanentNoAdsObservable;

    @Inject
    public AdsManager(Words2UserPreferences userPreferences,
                      EventBus eventBus,
                      Words2Application application,
                      ZADEAdManager adManager,
                      Words2ZTrackHelper trackHelper) {
        this.userPreferences = userPreferences;
        this.application = application;
        this.pendingActions = new ArrayList<>();
        this.adManager = adManager;
        this.trackHelper = trackHelper;
        this.eventBus = eventBus;

        // The first key names the observable on the React Native side; the second is the
        // shared-preferences key used for the starting value and for write-back.
        this.hasNoAdsObservable = createPreferenceObservable("ads.hasNoAds", RN_OBSERVABLE_HAS_NO_ADS_PREF_KEY, false);
        this.hasNoBannerAdsObservable = createPreferenceObservable("ads.hasNoBannerAds", RN_OBSERVABLE_HAS_NO_BANNER_ADS_PREF_KEY, false);
        this.hasPermanentNoAdsObservable = createPreferenceObservable("ads.hasPermanentNoAds", RN_OBSERVABLE_HAS_PERMANENT_NO_ADS_PREF_KEY, false);

        /* Pending actions wait until the user has finished viewing the ad, so the ad does not show on top of
         * the next screen. The move events cover the case where no interstitial follows the move.
         */
        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
                Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
                Event.Type.AFTER_PVP_MOVE_PLAYED,
                Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED
        }, this);
    }

    /**
     * Looked up on every call instead of being stored.
     */
    public Activity getActivity() {
        return W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
    }

    /**
     * With the stored flag absent it reads false, so ads are shown.
     */
    public boolean shouldShowAds() {
        return !hasNoAdsObservable.get();
    }

    public boolean shouldShowBannerAds() {
        return !hasNoBannerAdsObservable.get();
    }

    public boolean hasPermanentNoAds() {
        return hasPermanentNoAdsObservable.get();
    }

    public void performActionAfterAdFinishesIfNeeded(Runnable action) {
        // Queues when ads are on and the user is on the gameboard, or whenever an interstitial is
        // up. For example, a user without ads who still has an interstitial on screen gets the
        // action queued.
        if ((shouldShowAds() && application.isOnGameboard()) || application.isShowingInterstitial()) {
            addPendingAction(action);

            // safety in case interstitial doesn't dismiss properly :(
            UIUtils.runOnUIThreadDelayed(this::runPendingActionsIfNotShowing, 10 * 1000L);
        } else {
            // Otherwise the action is posted to the UI thread at once.
            UIUtils.runOnUIThread(action);
        }
    }

    private void runPendingActionsIfNotShowing() {
        // only run the pending actions when no interstitial is still on screen
        boolean isShowingInterstitial = application.isShowingInterstitial();
        boolean hasPendingActions = pendingActions.size() > 0;
        if(!isShowingInterstitial && hasPendingActions) {
            runPendingActions();
        }
    }

    // Event Bus
    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            // Only the four types registered in the constructor arrive here; any other type falls
            // to the default branch.
            case AFTER_PVP_INTERSTITIAL_SHOWN:
            case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
                // the interstitial is done, run the pending actions
                if (shouldShowAds()) {
                    UIUtils.runOnUIThread(this::runPendingActions);
                }
                break;
            case AFTER_PVP_MOVE_PLAYED:
            case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
                // if no ads are shown, pending actions run here;
                // otherwise they run in the interstitial shown handler
                if (!shouldShowAds()) {
                    UIUtils.runOnUIThread(this::runPendingActions);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized on this, like runPendingActions and logout, so adding cannot interleave with a
     * drain or a clear.
     */
    private synchronized void addPendingAction(Runnable action) {
        pendingActions.add(action);
    }

    /**
     * Runs actions in insertion order on the calling thread while holding the lock. Each action is
     * removed only after it returns, so if one throws, it and the later ones stay queued for the
     * next drain.
     */
    private synchronized void runPendingActions() {
        Iterator<Runnable> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            Runnable action = iterator.next();
            action.run();
            iterator.remove();
        }
    }

    /*
     * Interstitial Ad showing / preloading
     */
    public void showInterstitialAd(SimpleAppModelCallback<Void> callback) {

        // Uses the application's own shouldShowAds check; on refusal the callback gets AdFailed
        // and no ad is created.
        if (!application.shouldShowAds()) {
            if (callback != null) {
                callback.onError(AppModelErrorCode.AdFailed, "Should not show ad to this user");
            }
            return;
        }

        createInterstitialAdIfMissing();

        // The callback is stored before posting so the delegate events of this show report to it.
        if (interstitialAd != null) {
            interstitialCallback = callback;
            UIUtils.runOnUIThread(this::showInterstitial);
        } else if (callback != null) {
            callback.onError(AppModelErrorCode.AdFailed, "show interstitial ad failed");
        }
    }

    private void createInterstitialAdIfMissing() {
        synchronized (adLock) {
            if (interstitialAd == null) {
                createInterstitialAd();
            }
        }
    }

    private void showInterstitial() {
        // Read once into a local, since precacheNextAd may reset the volatile field between the
        // null check and show().
        final InterstitialAd ad = interstitialAd;
        if (ad == null) {
            if (interstitialCallback != null) {
                interstitialCallback.onError(AppModelErrorCode.AdFailed, "show interstitial ad failed");
            }
            return;
        }
        // Set before show() so performActionAfterAdFinishesIfNeeded queues actions while the ad is
        // up; delegate callbacks clear it again.
        application.setIsShowingInterstitial(true);
        ad.show();
    }

    public void precacheAd() {
        // Only makes sure an ad exists; nothing is shown.
        if (!application.shouldShowAds()) {
            return;
        }

        createInterstitialAdIfMissing();
    }

    public void precacheNextAd() {
        // The method reference binds the interstitialAd held when this line runs, not when the
        // background task runs.
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial()) {
            // with PAL the existing interstitial is precached again
            UIUtils.runOnBackgroundThread(this.interstitialAd::precache);
        } else {
            // drop the current ad and create a fresh one in the background
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            // Cleared before the background task so createInterstitialAdIfMissing sees null and
            // builds a new ad.
            interstitialAd = null;
            UIUtils.runOnBackgroundThread(this::createInterstitialAdIfMissing);
        }
    }

    /**
     * Internal callers reach this through createInterstitialAdIfMissing under adLock. The delegate
     * reads interstitialAd whenever a callback fires, so it reports against the ad that is current
     * at that moment.
     */
    public void createInterstitialAd() {

        InterstitialAdDelegate delegate = new InterstitialAdDelegate() {
            @Override
            public void onLoadedAd(String adUnitId) {
                ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(getActivity(),ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
            }

            @Override
            public void onFailedToLoadAd(String adUnitId) {
                if (interstitialAd != null) {
                    trackHelper.countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), adUnitId);
                }
            }

            @Override
            public void onDisplayedAd(String adUnitId, String adMobExtras) {
                if (interstitialAd != null) {
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(getActivity(),ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
                    trackHelper.countAdDisplayedInterstitial(interstitialAd.getRequestId(), adUnitId);
                }
            }

            @Override
            public void onFailedToDisplayAd(String adUnitId, boolean wasAttemptedToShow, String adMobExtras) {
                if (interstitialAd != null) {
                    trackHelper.countAdFailedInterstitial(interstitialAd.getRequestId(), adUnitId);
                }
                application.setIsShowingInterstitial(false);

                // A fresh ad is only requested when no show was attempted; after a failed
                // attempted show the current ad is kept.
                if (!wasAttemptedToShow) {
                    precacheNextAd();
                }
                if (interstitialCallback != null) {
                    interstitialCallback.onError(AppModelErrorCode.AdFailed, "show interstitial ad failed");
                }
            }

            @Override
            public void onSkippedAd(String adUnitId) {
                if (interstitialAd != null) {
                    trackHelper.countAdSkippedInterstitial(interstitialAd.getRequestId(), adUnitId);
                }
                application.setIsShowingInterstitial(false);
                // A skip ends like a dismiss: the flag is cleared, the next ad is prepared and the
                // callback gets onComplete(null).
                precacheNextAd();
                if (interstitialCallback != null) {
                    interstitialCallback.onComplete(null);
                }
            }

            @Override
            public void onDismissedAd(String adUnitId, boolean wasAttemptedToShow, String adMobExtras) {
                if (interstitialAd != null) {
                    trackHelper.countAdDismissedInterstitial(interstitialAd.getRequestId(), adUnitId);
                }
                application.setIsShowingInterstitial(false);
                precacheNextAd();
                if (interstitialCallback != null) {
                    interstitialCallback.onComplete(null);
                }
            }

            @Override
            public void onClickedAd(String adUnitId, String adMobExtras) {
                if (interstitialAd != null) {
                    trackHelper.countAdClickedInterstitial(interstitialAd.getRequestId(), adUnitId);
                }
            }

            @Override
            public void onFailedMemoryThreshold(String adType, String unitType, String errorMessage) {
                if (interstitialAd != null) {
                    trackHelper.countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), unitType);
                }
                // Clears the showing flag and reports an error, but requests no new ad.
                application.setIsShowingInterstitial(false);
                if (interstitialCallback != null){
                    interstitialCallback.onError(AppModelErrorCode.AdFailed, "Failed memory threshold");
                }
            }

            @Override
            public float getVolumeForAd(String adUnitId) {
                // Full volume when game sound is enabled and muted otherwise, with no levels in
                // between.
                if (W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled()) {
                    return 1.0f;
                }
                return 0.0f;
            }
        };

        // The ad is created against the activity current at this moment, with null as the second
        // argument.
        interstitialAd = adManager.createInterstitialAd(delegate, null, getActivity());
    }

    // React Native Bridge
    private RNObservableBoolean createPreferenceObservable(String key, String prefKey, boolean defaultValue) {
        SharedPreferences sharedPreferences = userPreferences.getSharedPreferences();

        // Reads the stored value with false as the fallback; defaultValue is only handed to the
        // observable.
        boolean initialValue = sharedPreferences.getBoolean(prefKey, false);

        // Create the observable
        RNObservableBoolean observable = new RNObservableBoolean(key, initialValue, defaultValue);

        // Create an observer to listen to it
        RNObservable.RNObserver<Boolean> observer = value -> this.onPreferenceChanged(prefKey, value);
        this.observers.add(observer);

        // Hook up the observer to the observable
        observable.addObserver(observer);


        return observable;
    }

    // When this happens in JS, we need to write it back to shared preferences
    private void onPreferenceChanged(String bundleKey, Boolean value) {
        // apply() writes the change asynchronously, so the method does not wait for the disk
        // write.
        SharedPreferences.Editor editor = userPreferences.getSharedPreferences().edit();
        editor.putBoolean(bundleKey, value);
        editor.apply();

        // matches() treats the key as a regular expression; these keys contain no special
        // characters, so it acts as an exact comparison.
        if (bundleKey.matches(RN_OBSERVABLE_HAS_NO_BANNER_ADS_PREF_KEY)) {
            // True hides banners and false shows them; both events carry RN_NO_BANNER_ADS as the
            // reason.
            if (value) {
                eventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.HIDE_BANNER_ADS, RN_NO_BANNER_ADS));
            } else {
                eventBus.dispatchEvent(new BannerAdDisplayEvent(Event.Type.SHOW_BANNER_ADS, RN_NO_BANNER_ADS));
            }
        } else if (bundleKey.matches(RN_OBSERVABLE_HAS_NO_ADS_PREF_KEY)) {
            // Stores Boolean.toString(value) under ads_allowed in the wwfs_ads_allowed_info file,
            // opened with mode 0 (private).
            SharedPreferences.Editor readOnlyPrefs = application.getSharedPreferences("wwfs_ads_allowed_info", 0).edit();
            readOnlyPrefs.putString("ads_allowed", Boolean.toString(value));
            readOnlyPrefs.apply();
        }
    }

    public synchronized void logout() {
        // Drops queued actions without running them.
        pendingActions.clear();
    }

}
