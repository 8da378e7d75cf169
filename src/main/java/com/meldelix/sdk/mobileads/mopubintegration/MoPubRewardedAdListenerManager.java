/*
 * Acts as the single rewarded-ad listener registered with MoPubRewardedAds and routes each
 * callback by ad unit ID to the adapter registered for that ID. Adapters register and unregister
 * themselves by ad unit ID. Callbacks for IDs with no adapter are logged and dropped. Registration
 * with MoPub happens once, when getInstance first builds the instance.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MoPubRewardedAdListenerManager implements MoPubRewardedAdListener {
    private static final String LOG_TAG = MoPubRewardedAdListenerManager.class.getSimpleName();

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MoPubRewardedAdListenerManager sInstance;

    /**
     * One adapter per ad unit ID. Registering the same ID again replaces the earlier adapter.
     * ConcurrentHashMap throws NullPointerException for a null key or value.
     */
    private Map<String, MoPubRewardedCreativeAdapter> mAdapterMap = new ConcurrentHashMap<>();

    /**
     * Checks once without the lock and once inside it, so only the first caller creates the
     * instance and registers the listener.
     */
    public static MoPubRewardedAdListenerManager getInstance() {
        if (sInstance == null) {
            synchronized(MoPubRewardedAdListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new MoPubRewardedAdListenerManager();
                }
            }
        }
        return sInstance;
    }

    private MoPubRewardedAdListenerManager() {
        // The constructor itself registers the listener, so rewarded callbacks are routed here
        // only once getInstance has run.
        MoPubRewardedAds.setRewardedAdListener(this);
    }

    public void setCreativeAdapterForAdUnitId(String adUnitId, MoPubRewardedCreativeAdapter creativeAdapter) {
        mAdapterMap.put(adUnitId, creativeAdapter);
    }

    public void removeCreativeAdapterForAdUnitId(String adUnitId) {
        // Removing an ID that is not present leaves the map unchanged.
        if(mAdapterMap.containsKey(adUnitId)){
            mAdapterMap.remove(adUnitId);
        }
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {
        AdLog.i(LOG_TAG, "onRewardedAdLoadSuccess");
        // Lookup by the callback's ad unit ID. With no adapter registered, only the log line above
        // remains.
        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedAdLoadSuccess(adUnitId);
        }
    }

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onRewardedAdLoadFailure, error code = " + errorCode);
        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedAdLoadFailure(adUnitId, errorCode);
        }
    }

    @Override
    public void onRewardedAdStarted(String adUnitId) {
        AdLog.i(LOG_TAG, "onRewardedAdStarted");
        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedAdStarted(adUnitId);
        }
    }

    @Override
    public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onRewardedAdShowError");
        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedAdShowError(adUnitId, errorCode);
        }
    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {
        AdLog.d(LOG_TAG, "onRewardedAdClicked");
        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedAdClicked(adUnitId);
        }
    }

    @Override
    public void onRewardedAdClosed(String adUnitId) {
        AdLog.d(LOG_TAG, "onRewardedAdClosed");
        MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(adUnitId);
        if (creativeAdapter != null) {
            creativeAdapter.onRewardedAdClosed(adUnitId);
        }
    }

    @Override
    public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
        AdLog.d(LOG_TAG, "onRewardedAdCompleted");
        // One completion can name several ad unit IDs. Each registered adapter among them receives
        // the same reward, and unregistered IDs are skipped.
        for (String id : adUnitIds) {
            MoPubRewardedCreativeAdapter creativeAdapter = mAdapterMap.get(id);
            if (creativeAdapter != null) {
                creativeAdapter.onRewardedAdCompleted(id, reward);
            }
        }
    }
}
