/*
 * Runnable that Words2HouseAdsManager posts to the UI thread to start the house-ad activity,
 * reporting the outcome to the optional callback.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;

final class Words2HouseAdsManager$1 implements Runnable {
    final Words2HouseAdsManager houseAdsManager;
    final Activity activity;
    final AppModelCallback callback;
    final Intent intent;

    Words2HouseAdsManager$1(Words2HouseAdsManager houseAdsManager, Activity activity, Intent intent, AppModelCallback callback) {
        this.houseAdsManager = houseAdsManager;
        this.activity = activity;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // onComplete only means the activity was started. The ad's display and close are
            // reported separately through onAdShown and onAdClosed.
            this.activity.startActivity(this.intent);
            if (this.callback != null) {
                this.callback.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            // currentAd is read here, before it is cleared, so the report can name the ad type and
            // displayer that failed to launch.
            Words2Application.getInstance().caughtException(new Exception(e.getMessage() + " Trying to show ad with mType=" + this.houseAdsManager.currentAd.adType + " and displayer=" + this.houseAdsManager.currentAd.getDisplayer()));
            // Clearing currentAd under the manager's lock, the same lock showHouseAd holds, lets
            // the next showHouseAd call take a new ad instead of failing with AD_ALREADY_UP.
            synchronized (this.houseAdsManager) {
                this.houseAdsManager.currentAd = null;
            }
            if (this.callback != null) {
                this.callback.onError(AppModelErrorCode.UnexpectedFailure, "ACTIVITY_NOT_FOUND_EXCEPTION");
            }
        }
    }
}
