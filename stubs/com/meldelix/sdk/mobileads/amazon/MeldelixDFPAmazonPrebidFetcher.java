// Stands in for the ad engine's Amazon prebid fetcher for DFP: builds the Amazon bid request from the prebid config;
// no Amazon bidder is reachable here, so the load goes on without prebid key-values.
package com.meldelix.sdk.mobileads.amazon;

import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;

import java.util.HashMap;

public class MeldelixDFPAmazonPrebidFetcher extends MeldelixBaseAmazonPrebidFetcher {

    public interface FetcherCallback {
        void onResult(HashMap<String, String> prebidData);
    }

    public MeldelixDFPAmazonPrebidFetcher(AdSlotType adSlotType, String adUnitId, String environment) {
        super(adSlotType, adUnitId, environment);
    }

    public void performPrebidAdLoad(FetcherCallback callback) {
        initializeDTBAdRequest();
        callback.onResult(null);
    }
}
