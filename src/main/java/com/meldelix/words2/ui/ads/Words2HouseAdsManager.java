/*
 * Singleton that shows one house ad at a time. showHouseAd takes the next ad from the queue into
 * currentAd, fills an intent for Words2HouseAdActivity with that ad's extras, and posts the launch
 * to the UI thread through Words2HouseAdsManager$1. onAdShown advances the queue and notifies the
 * registered callbacks. onAdClosed notifies them and clears currentAd so another ad can be shown.
 */
package com.meldelix.words2.ui.ads;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.HouseAdQueue;
import com.meldelix.wwf2.free.HouseAd;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.meldelix.wwf3.ads.domain.Words2HouseAdActivity;

@Singleton
public class Words2HouseAdsManager {
    public static String houseAdTypeName = Words2HouseAdsManager$HouseAdType.class.getSimpleName();
    public static String displayerExtraKey = "HOUSE_AD_DISPLAYER";
    public static String imageDrawableIdExtraKey = "AD_IMAGE_DRAWABLE_ID";
    public static String imageUrlExtraKey = "AD_IMAGE_URL";
    public static String imageCloseTimeExtraKey = "AD_IMAGE_CLOSE_TIME";
    /**
     * An ArrayList, so callbacks are notified in the order they were added, and one added twice is
     * notified twice. Remove drops only one of those entries.
     */
    private ArrayList<Words2HouseAdsManager$HouseAdsManagerCallback> callbacks;
    private HouseAdQueue adQueue;
    HouseAd currentAd;

    @Inject
    Words2HouseAdsManager() {
        this.callbacks = new ArrayList<>();
        this.adQueue = new HouseAdQueue();
        this.currentAd = null;
    }

    public synchronized void showHouseAd(Activity activity) {
        showHouseAd(activity, null);
    }

    public synchronized void showHouseAd(Activity activity, AppModelCallback<Void> callback) {
        // While an ad is up, requests are refused with AD_ALREADY_UP and the queue is left alone.
        if (this.currentAd != null) {
            if (callback != null) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, "AD_ALREADY_UP");
            }
        } else {
            // currentAd is set here and cleared by onAdClosed or by a launch that fails.
            this.currentAd = this.adQueue.getNextAd();
            if (this.currentAd != null) {
                Intent intent = new Intent(Words2Application.getInstance(), Words2HouseAdActivity.class);
                // NEW_TASK | CLEAR_TOP | SINGLE_TOP
                intent.addFlags(872415232);
                this.currentAd.fillInIntent(intent);
                // The launch is only posted, so the method returns with currentAd already set. A
                // second call before the launch runs is refused with AD_ALREADY_UP.
                activity.runOnUiThread(new Words2HouseAdsManager$1(this, activity, intent, callback));
            } else if (callback != null) {
                // An empty queue leaves currentAd null and reports NEXT_AD_NULL.
                callback.onError(AppModelErrorCode.UnexpectedFailure, "NEXT_AD_NULL");
            }
        }
    }

    public void addCallback(Words2HouseAdsManager$HouseAdsManagerCallback callback) {
        this.callbacks.add(callback);
    }

    public void removeCallback(Words2HouseAdsManager$HouseAdsManagerCallback callback) {
        this.callbacks.remove(callback);
    }

    public synchronized void onAdShown() {
        if (this.currentAd != null) {
            this.currentAd.onShown();
            // The queue is advanced here, when the ad is reported as shown, and not when
            // showHouseAd takes the ad.
            this.adQueue.incrementAd();
            for (Words2HouseAdsManager$HouseAdsManagerCallback callback : this.callbacks) {
                callback.onAdShown();
            }
        }
    }

    public synchronized void onAdClosed() {
        if (this.currentAd != null) {
            for (Words2HouseAdsManager$HouseAdsManagerCallback callback : this.callbacks) {
                callback.onAdClosed();
            }
            // Clearing comes after the callbacks are notified, and it lets the next showHouseAd
            // call take a new ad.
            this.currentAd = null;
        }
    }
}
