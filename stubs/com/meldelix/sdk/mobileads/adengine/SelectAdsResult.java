// Stands in for the ad engine's SelectAdsResult: the ad engine's answer to a select-ads call, one result per ad slot.
package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.model.AdSlotResult;

import java.util.HashMap;
import java.util.Map;

public class SelectAdsResult {
    private final Map<String, AdSlotResult> mAds;
    private final String mErrorMessage;

    public SelectAdsResult(Map<String, AdSlotResult> ads, String errorMessage) {
        mAds = ads == null ? new HashMap<String, AdSlotResult>() : ads;
        mErrorMessage = errorMessage;
    }

    /** Slot name to its result; empty when the call failed. */
    public Map<String, AdSlotResult> getAds() {
        return mAds;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
