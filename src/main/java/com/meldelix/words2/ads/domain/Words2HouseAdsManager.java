/*
 * Shows at most one house ad at a time. showHouseAd takes the ad at the queue's current index,
 * fills an intent for the house ad activity and launches it on the UI thread, then reports success
 * or a coded error to the optional callback. currentAd is set when an ad is chosen and cleared
 * when the launch fails or when closeCurrentAd runs. onAdShown marks the ad as shown in the queue,
 * and the listeners get onAdShown and onAdClosed.
 */
package com.meldelix.words2.ads.domain;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.HouseAd;
import com.meldelix.wwf2.free.HouseAdQueue;
import com.meldelix.wwf3.ads.domain.Words2HouseAdActivity;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2HouseAdsManager {
    public static String houseAdTypeName = Words2HouseAdsManager$HouseAdType.class.getSimpleName();

    /**
     * Intent extra under which Words2HouseAdActivity looks up the fragment class to display.
     */
    public static String displayerExtraKey = "HOUSE_AD_DISPLAYER";

    public static String imageDrawableIdKey = "AD_IMAGE_DRAWABLE_ID";
    public static String imageUrlKey = "AD_IMAGE_URL";
    public static String imageCloseTimeKey = "AD_IMAGE_CLOSE_TIME";

    private HouseAdQueue adQueue;
    private HouseAd currentAd;
    /**
     * True only between onAdShown and closeCurrentAd, whereas currentAd is already set before the
     * activity starts.
     */
    private boolean adShowing = false;
    /**
     * Listeners are notified in the order they were added.
     */
    private ArrayList<Words2HouseAdsManager$HouseAdsManagerCallback> callbacks = new ArrayList<Words2HouseAdsManager$HouseAdsManagerCallback>();

    @Inject
    Words2HouseAdsManager() {
        adQueue = new HouseAdQueue((byte) 0);
        currentAd = null;
    }

    public synchronized void showHouseAd(final Activity activity, final AppModelCallback<Void> activityLauncherCallback) {
        // A non-null currentAd means an ad was chosen and has not yet been closed, so a second
        // request fails with AD_ALREADY_UP.
        if(currentAd != null) {
            if(activityLauncherCallback != null) {
                activityLauncherCallback.onError(AppModelErrorCode.GENERIC_ERROR, "AD_ALREADY_UP");
            }
            return;
        }

        // The queue index is not moved here; only onAdShown calls markShown. An empty queue leaves
        // currentAd null, so a later call can try again.
        currentAd = adQueue.ads.size() > 0 ? adQueue.ads.get(adQueue.currentIndex) : null;
        if(currentAd == null) {
            if(activityLauncherCallback != null) {
                activityLauncherCallback.onError(AppModelErrorCode.GENERIC_ERROR, "NEXT_AD_NULL");
            }
            return;
        }

        final Intent intent = new Intent(Words2Application.getInstance(), Words2HouseAdActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing ad activity on top instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentAd.fillInIntent(intent);

        // The launch runs later on the UI thread, so onComplete or onError arrives after
        // showHouseAd returns, while currentAd already blocks other requests.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchAdActivity(activity, intent, activityLauncherCallback);
            }
        });
    }

    private void launchAdActivity(Activity activity, Intent intent, AppModelCallback activityLauncherCallback) {
        try {
            // onComplete means only that startActivity returned; the actual display is reported
            // separately through onAdShown.
            activity.startActivity(intent);

            if(activityLauncherCallback != null) {
                activityLauncherCallback.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            Exception ex = new Exception(e.getMessage() + " Trying to show ad with mType="
                    + currentAd.type + " and displayer=" + currentAd.getDisplayer());

            Words2Application.getInstance().caughtException(ex);

            // This runs on the UI thread outside the synchronized showHouseAd, so the lock is
            // taken to clear currentAd; the queue was never marked as shown for this ad.
            synchronized (this) {
                currentAd = null;
            }

            if(activityLauncherCallback != null) {
                activityLauncherCallback.onError(AppModelErrorCode.GENERIC_ERROR, "ACTIVITY_NOT_FOUND_EXCEPTION");
            }
        }
    }

    public void addCallback(Words2HouseAdsManager$HouseAdsManagerCallback cb) {
        callbacks.add(cb);
    }

    public void removeCallback(Words2HouseAdsManager$HouseAdsManagerCallback cb) {
        callbacks.remove(cb);
    }

    /**
     * Does nothing unless an ad has been chosen.
     */
    public synchronized void onAdShown() {
        if(currentAd != null) {
            adQueue.markShown();

            adShowing = true;
            for(Words2HouseAdsManager$HouseAdsManagerCallback cb : callbacks) {
                cb.onAdShown();
            }
        }
    }

    // Needed by Words2HouseAdActivity (same package) when onDestroy() so it can't be private
    final synchronized void closeCurrentAd() {
        // A second close finds currentAd null and does nothing, so listeners get onAdClosed once
        // per ad.
        if(currentAd != null) {
            adShowing = false;
            for(Words2HouseAdsManager$HouseAdsManagerCallback cb : callbacks) {
                cb.onAdClosed();
            }

            currentAd = null;
        }
    }

    public boolean isAdShowing() {
        return this.adShowing;
    }

    /**
     * A house ad screen reports that it closed; the current ad ends as with closeCurrentAd.
     */
    public void notifyAdClosed() {
        closeCurrentAd();
    }
}
