// Stands in for the ad engine's SelectAdsListener: told the ad engine's answer to a selectAds request.
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdSlotResult;

import java.util.List;

public interface SelectAdsListener {
    void onSelectAdsComplete(String requestId, List<AdSlotResult> selectAdsResults);
}
