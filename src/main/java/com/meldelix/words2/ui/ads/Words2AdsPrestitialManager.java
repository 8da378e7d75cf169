/*
 * Singleton popup receiver that decides whether and when the prestitial interstitial is shown.
 * PopupManager queries it under the ZADEPrestitial key. onQuery answers from
 * shouldShowAdPrestitial; if that says no while the economy has not yet started, it answers "may
 * want to show" and listens for SHOW_ADS_ELIGIBILITY_CHANGED. When PopupManager asks it to show,
 * showPrestitial creates the interstitial with a Words2AdsPrestitialManager$2 delegate. That
 * delegate shows the ad on load, updates prestitialSeen and showingPrestitial, and reports the
 * popup's end back to PopupManager.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.economyold.EconomyStartupProcessor;
import com.meldelix.words2.utils.UIUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2AdsPrestitialManager implements EventBus.IEventHandlerWithArgs, PopupManager$IPopupReceiver {
    private static final String simpleName;
    /**
     * These three defaults apply only when the wwf2_prestitial optimization lacks the matching
     * variable.
     */
    private static boolean defaultEnableForFreeUsers;
    private static boolean defaultEnableForPaidUsers;
    private static int defaultLastSeenThresholdDays;
    InterstitialAd interstitialAd;
    private Words2AdsPrestitialManager$IXPromoPrestitialRequestListener xPromoListener;
    /**
     * Set by the delegate on display. Once it is true, onShowPopup never shows another prestitial
     * for the life of this singleton.
     */
    boolean prestitialSeen;
    boolean showingPrestitial;

    static {
        simpleName = Words2AdsPrestitialManager.class.getSimpleName();
        defaultEnableForFreeUsers = true;
        defaultEnableForPaidUsers = false;
        defaultLastSeenThresholdDays = 1;
    }

    @Inject
    Words2AdsPrestitialManager(PopupManager popupManager) {
        this.showingPrestitial = false;
        popupManager.registerPopupQuery("ZADEPrestitial", this);
    }

    public void setXPromoPrestitialListener(Words2AdsPrestitialManager$IXPromoPrestitialRequestListener listener) {
        this.xPromoListener = listener;
    }

    @Override
    public void onShowPopup(String str, Context context) {
        // A prestitial already seen in this session is not shown again, even though showPopup was
        // called.
        if (!this.prestitialSeen) {
            showPrestitial(context);
        }
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public PopupManager$QueryState onQuery(String str, boolean flag) {
        if (shouldShowAdPrestitial()) {
            return PopupManager$QueryState.WANT_TO_SHOW;
        }
        if (Words2Application.getInstance().getOldEconomyManager().hasEconomyManagerStarted()) {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }
        // Ad eligibility may still change once the economy has started
        EventBus.getInstance().registerEventWithArgs(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
        // This listener removes the event registration above if economy startup fails.
        EconomyStartupProcessor.addStartupListener(new Words2AdsPrestitialManager$1(this));
        return PopupManager$QueryState.MAY_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        return this.showingPrestitial;
    }

    private synchronized void showPrestitial(Context context) {
        if (shouldShowAdPrestitial()) {
            Words2AdsPrestitialManager$2 delegate = new Words2AdsPrestitialManager$2(this);
            // Falls back to the application's current activity when PopupManager passes a context
            // that is not an Activity.
            Activity activity = context instanceof Activity ? (Activity) context : Words2Application.getInstance().getCurrentActivity();
            this.interstitialAd = ZADEAdManager.sharedInstance().createInterstitialAd(delegate, "MOB_WWF3_PRE", activity, true);
            // Set as soon as the ad is requested, before it loads, so isShowingPopup reports true
            // while the ad loads.
            this.showingPrestitial = true;
        }
    }

    /**
     * Returns true only when the wwf2_prestitial optimization exists, the user type is enabled,
     * the last prestitial is older than the threshold, and the configured package is not
     * installed.
     */
    public boolean shouldShowAdPrestitial() {
        boolean appInstalled;
        boolean isOwnAppInstalled;
        boolean canShowForUserType;
        boolean lastSeenLongAgo;
        boolean result = true;
        boolean shouldShowAds = Words2Application.getInstance().shouldShowAds();
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_prestitial");
        if (optimization != null) {
            Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
            String packageName = optimization.getVariable("installed_package_name");
            // With no package configured, the install check never blocks the prestitial. Otherwise
            // the install state is also stored in user preferences.
            if (packageName == null || packageName.isEmpty()) {
                appInstalled = false;
            } else {
                appInstalled = Words2Application.getInstance().isAppInstalled(packageName);
                userPreferences.setHasEverInstalled(packageName, appInstalled);
            }
            isOwnAppInstalled = appInstalled;
            // True when free users are enabled and ads should show, or when paid users are enabled
            // and ads should not. With the defaults (free true, paid false), a user who gets ads
            // passes and one who doesn't is rejected.
            canShowForUserType = (!(optimization.getVariable("enable_for_free_users", defaultEnableForFreeUsers) && shouldShowAds) && (!optimization.getVariable("enable_for_paid_users", defaultEnableForPaidUsers) || shouldShowAds)) ? false : true;
            // The threshold in days is converted to milliseconds, so 1 day becomes 86,400,000. A
            // prestitial last seen 90,000,000 ms ago passes the check, and one seen 80,000,000 ms
            // ago does not.
            lastSeenLongAgo = System.currentTimeMillis() - userPreferences.getLastTimeSawAdPrestitial() > TimeUnit.MILLISECONDS.convert(optimization.getVariable("last_seen_threshold_in_days", defaultLastSeenThresholdDays), TimeUnit.DAYS) ? true : false;
        } else {
            // Without the optimization every flag is false, so the method returns false.
            lastSeenLongAgo = false;
            isOwnAppInstalled = false;
            canShowForUserType = false;
        }
        if (!canShowForUserType || !lastSeenLongAgo) {
            return false;
        }
        if (isOwnAppInstalled) {
            result = false;
        }
        return result;
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        switch (event.getEventType()) {
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                // Initialisation runs on the UI thread. The handler then deregisters, so only the
                // first eligibility change after registration triggers it.
                UIUtils.runOnUIThread(new Words2AdsPrestitialManager$3(this));
                EventBus.getInstance().deregisterEvent(Event.Type.SHOW_ADS_ELIGIBILITY_CHANGED, this);
            default:
        }
    }

    @Override
    public void onEventDispatched(Event event) {
    }
}
