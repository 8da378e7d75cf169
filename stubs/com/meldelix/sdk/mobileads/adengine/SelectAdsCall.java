// Stands in for the ad engine's SelectAdsCall: asks the ad engine for the ads of some ad slots. The ad engine's address is
// not part of this client, so the call answers a failed result without ads (on a worker thread, like a network call).
package com.meldelix.sdk.mobileads.adengine;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.service.ApiToken;

import java.util.ArrayList;
import java.util.List;

public class SelectAdsCall {
    private final Context mContext;
    private final List<String> mSlotNames;
    private final int mConnectionTimeout;
    private ApiToken mToken;

    public SelectAdsCall(Context context, List<String> slotNames, int connectionTimeout) {
        mContext = context;
        mSlotNames = new ArrayList<>(slotNames);
        mConnectionTimeout = connectionTimeout;
    }

    public void setToken(ApiToken token) {
        mToken = token;
    }

    public void execute(final CompletionBlock<SelectAdsResult> completionBlock) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                completionBlock.onComplete(new SelectAdsResult(null, "no ad engine address for " + mSlotNames));
            }
        }, "SelectAdsCall").start();
    }
}
