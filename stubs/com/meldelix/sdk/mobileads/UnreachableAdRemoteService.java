// Stands in for the ad engine's remote service. The ad engine's address is not part of this client (unless one is set
// through setAdEngineUrlOverride, which this stand-in only keeps): every select-ads request is answered, on the main
// thread, with a result without ads for each slot, and event uploads fail as connection errors.
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps global targeting parameters in one AdTargetingParameters that getGlobalContext returns,
 * yet selectAds ignores them along with its targeting and maxLineItems arguments. reportEvents
 * fails at once on the caller's thread, while select-ads and completeActivity answers are posted
 * to the main looper, the latter always with false, and destroy drops any such post not yet run.
 */
class UnreachableAdRemoteService implements AdRemoteService {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AdTargetingParameters mGlobalContext = new AdTargetingParameters();
    private String mAdEngineUrlOverride;

    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions options) {
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void selectAds(final List<String> slotNames, final String requestId, AdTargetingParameters targeting,
            int maxLineItems, final SelectAdsListener listener) {
        final List<AdSlotResult> results = new ArrayList<>();
        for (String slotName : slotNames) {
            results.add(new AdSlotResult(slotName, requestId, null, null));
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSelectAdsComplete(requestId, results);
            }
        });
    }

    @Override
    public void reportEvents(List<AdEvent> events, Callback callback) {
        callback.onFailure(new Error(ErrorType.CONNECTION, new IOException("no ad engine address")));
    }

    @Override
    public void addGlobalContextParameter(String name, AdTargetingValue value) {
        mGlobalContext.add(name, value);
    }

    @Override
    public void removeGlobalContextParameter(String name) {
        mGlobalContext.remove(name);
    }

    @Override
    public void removeAllGlobalContextParameters() {
        mGlobalContext.removeAll();
    }

    AdTargetingParameters getGlobalContext() {
        return mGlobalContext;
    }

    @Override
    public void setAdEngineUrlOverride(String overrideUrl) {
        mAdEngineUrlOverride = overrideUrl;
    }

    @Override
    public void completeActivity(Context context, final IncentivizedCredit incentivizedCredit,
            final CompleteActivityListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleteActivity(incentivizedCredit, false);
                }
            });
        }
    }
}
