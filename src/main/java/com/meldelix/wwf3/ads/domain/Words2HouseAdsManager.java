/*
 * Keeps a round-robin queue of house ads built from the config and shows one at a time in
 * Words2HouseAdActivity. showHouseAd takes the ad at the queue index as currentAd, copies its
 * fields into intent extras and starts the activity on the UI thread. onAdShown advances the queue
 * and notifies listeners, and notifyAdClosed, called from the activity's onDestroy, notifies
 * listeners and clears currentAd so another ad may run. currentAd is the shared state, guarded by
 * the manager's lock.
 */
package com.meldelix.wwf3.ads.domain;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.ui.SimpleImageAd;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.config.domain.Words2Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rotates through the house ads from the config and shows them in {@link Words2HouseAdActivity}.
 */
@Singleton
public class Words2HouseAdsManager {

    public enum HouseAdType {
        SimpleImageAd;
    }

    public interface HouseAdsManagerCallback {
        void onAdShown();

        void onAdClosed();
    }

    /**
     * The key is the enum's simple name, "HouseAdType". displayerExtra is the key
     * Words2HouseAdActivity reads to pick the fragment class.
     */
    static String adTypeExtra = HouseAdType.class.getSimpleName();
    static String displayerExtra = "HOUSE_AD_DISPLAYER";

    /**
     * Keys for the image ad fields, written by ImageHouseAd.fillInIntent.
     */
    public static String AD_IMAGE_DRAWABLE_ID = "AD_IMAGE_DRAWABLE_ID";
    public static String AD_IMAGE_URL = "AD_IMAGE_URL";
    public static String AD_IMAGE_CLOSE_TIME = "AD_IMAGE_CLOSE_TIME";

    /**
     * True only between onAdShown and notifyAdClosed for the current ad.
     */
    private boolean adShowing = false;
    /**
     * Listeners are called in the order they were added. One added twice is called twice, and
     * remove drops only its first entry.
     */
    private ArrayList<HouseAdsManagerCallback> callbacks = new ArrayList<HouseAdsManagerCallback>();

    private AdQueue adQueue;
    private HouseAd currentAd;

    @Inject
    Words2HouseAdsManager() {
        adQueue = new AdQueue();
        currentAd = null;
    }

    /**
     * One ad at a time: while currentAd is set, the callback gets AD_ALREADY_UP. notifyAdClosed
     * clears currentAd, and so does a launch that fails.
     */
    public synchronized void showHouseAd(final Activity activity, final AppModelCallback<Void> callback) {
        if (currentAd != null) {
            if (callback != null) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, "AD_ALREADY_UP");
            }
            return;
        }

        // getNextQueuedAd does not move the index; only onAdShown does. An ad that is launched but
        // never reported as shown is offered again next time.
        currentAd = adQueue.getNextQueuedAd();
        if (currentAd != null) {
            Intent i = new Intent(Words2Application.getInstance(), Words2HouseAdActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses a Words2HouseAdActivity already in the task instead
            // of stacking another; NEW_TASK lets the intent start from outside an activity task.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            currentAd.fillInIntent(i);
            // currentAd is already set under the lock, so a second call made before this runs gets
            // AD_ALREADY_UP.
            activity.runOnUiThread(() -> launchActivity(activity, i, callback));
        } else if (callback != null) {
            callback.onError(AppModelErrorCode.UnexpectedFailure, "NEXT_AD_NULL");
        }
    }

    /**
     * Runs on the UI thread without the manager's lock. onComplete means startActivity returned,
     * not that the ad was seen.
     */
    private void launchActivity(Activity activity, Intent i, AppModelCallback callback) {
        try {
            activity.startActivity(i);
            if (callback != null) {
                callback.onComplete(null);
            }
        } catch (ActivityNotFoundException e) {
            // Built from currentAd before it is cleared below.
            Exception ex = new Exception(e.getMessage() + " Trying to show ad with mType=" + currentAd.adType + " and displayer=" + currentAd.getDisplayer());
            Words2Application.getInstance().caughtException(ex);
            synchronized (this) {
                currentAd = null;
            }
            if (callback != null) {
                callback.onError(AppModelErrorCode.UnexpectedFailure, "ACTIVITY_NOT_FOUND_EXCEPTION");
            }
        }
    }

    public void addCallback(HouseAdsManagerCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(HouseAdsManagerCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Ignored when no ad is current. The index wraps: with 3 ads, index 2 advances to 0.
     */
    public synchronized void onAdShown() {
        if (currentAd != null) {
            adQueue.advanceIndex();

            adShowing = true;
            for (HouseAdsManagerCallback callback : callbacks) {
                callback.onAdShown();
            }
        }
    }

    /**
     * Listeners are told before currentAd is cleared, so one that calls showHouseAd during
     * onAdClosed still gets AD_ALREADY_UP.
     */
    final synchronized void notifyAdClosed() {
        if (currentAd != null) {
            adShowing = false;
            for (HouseAdsManagerCallback callback : callbacks) {
                callback.onAdClosed();
            }
            currentAd = null;
        }
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    /**
     * Round-robin list built once from the house-ads config when the manager is constructed.
     * Entries that raise JSONException or have an unknown type are reported and skipped.
     */
    static final class AdQueue {
        ArrayList<HouseAd> ads = new ArrayList<HouseAd>();
        int index = 0;

        private AdQueue() {
            JSONObject config = Words2Config.getHouseAdsConfig();
            // A missing or non-array "ads" leaves the queue empty, so showHouseAd reports
            // NEXT_AD_NULL.
            JSONArray adsArray = config.optJSONArray("ads");
            if (adsArray != null) {
                int nads = adsArray.length();
                for (int i = 0; i < nads; i++) {
                    try {
                        JSONObject jsonObject = adsArray.getJSONObject(i);

                        HouseAd houseAd = null;
                        // A missing type yields an empty string, which valueOf rejects with
                        // IllegalArgumentException; the catch below then skips the entry.
                        String type = jsonObject.optString("type");
                        if (type != null) {
                            // The match is case-sensitive, so the config must spell the type
                            // exactly as the enum constant "SimpleImageAd".
                            HouseAdType adType = HouseAdType.valueOf(type);
                            switch (adType) {
                                case SimpleImageAd:
                                    houseAd = new ImageHouseAd(jsonObject);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (houseAd != null) {
                            ads.add(houseAd);
                        }
                    } catch (JSONException | IllegalArgumentException e) {
                        Words2Application.getInstance().caughtException(e);
                    }
                }
            }
        }

        void advanceIndex() {
            // Only reached from onAdShown while currentAd is set, which requires a non-empty list,
            // so the modulo never divides by zero.
            index = (index + 1) % ads.size();
        }

        /**
         * Returns the ad at the index without moving it; null only when the list is empty.
         */
        HouseAd getNextQueuedAd() {
            if (ads.size() > 0) {
                return ads.get(index);
            } else {
                return null;
            }
        }

    }

    /**
     * Base of a queued ad. fillInIntent puts the ad type and the displayer class, both
     * Serializable, into the intent, and subclasses add their own fields.
     */
    static abstract class HouseAd {
        public HouseAdType adType;

        HouseAd(JSONObject jsonObject) {
            // The type has already been checked by AdQueue before a subclass is built.
            adType = HouseAdType.valueOf(jsonObject.optString("type"));
        }

        public void fillInIntent(Intent intent) {
            intent.putExtra(adTypeExtra, adType);
            intent.putExtra(displayerExtra, getDisplayer());
        }

        public abstract Class<? extends Words2UXBaseFragment> getDisplayer();
    }

    /**
     * Image ad read from one config entry: the "url" and "closeTime" values and a drawable
     * resource looked up by the "image" name.
     */
    static final class ImageHouseAd extends HouseAd {

        // banner url
        private String url;
        // close button time
        private int closeTime;
        private int drawableId;

        private ImageHouseAd(JSONObject jsonObject) {
            super(jsonObject);
            url = jsonObject.optString("url");
            // Missing values give defaults: closeTime 0 here and an empty url from optString.
            closeTime = jsonObject.optInt("closeTime", 0);
            String drawableName = jsonObject.optString("image");
            if (!TextUtils.isEmpty(drawableName)) {
                try {
                    // Throws NoSuchFieldException when no drawable has that name; the catch
                    // reports it and drawableId stays 0.
                    Field field = R.drawable.class.getDeclaredField(drawableName);
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    // R.drawable fields are static, so no instance is passed.
                    drawableId = field.getInt(null);
                } catch (Exception e) {
                    Words2Application.getInstance().caughtException(e);
                }
            }
        }

        @Override
        public void fillInIntent(Intent intent) {
            // The base extras go first so the activity can find its displayer; the image fields
            // follow.
            super.fillInIntent(intent);
            intent.putExtra(AD_IMAGE_CLOSE_TIME, closeTime);
            intent.putExtra(AD_IMAGE_DRAWABLE_ID, drawableId);
            intent.putExtra(AD_IMAGE_URL, url);
        }

        @Override
        public Class<? extends Words2UXBaseFragment> getDisplayer() {
            // Words2HouseAdActivity instantiates this class to show the ad.
            return SimpleImageAd.class;
        }
    }
}
