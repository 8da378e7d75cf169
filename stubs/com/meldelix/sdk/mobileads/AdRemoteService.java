// Stands in for the ad engine's AdRemoteService: asks the ad engine which ads to show for ad slots.
package com.meldelix.sdk.mobileads;

import java.util.List;

public interface AdRemoteService extends AdService {
    /** Answers through listener.onSelectAdsComplete with one result per slot answered. */
    void selectAds(List<String> slotNames, String requestId, AdTargetingParameters targeting, int maxLineItems,
            SelectAdsListener listener);
}
