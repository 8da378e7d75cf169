/*
 * Base class for Amazon prebid fetchers. It builds a DTBAdRequest for one ad unit from the Amazon
 * config held by MeldelixAdsManager and sends a tracking event for each attempt. The Z fields
 * carry the tracking labels: the ad unit ID, the environment, and the Amazon app ID once config is
 * found.
 */
package com.meldelix.sdk.mobileads.amazon;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;

public abstract class MeldelixBaseAmazonPrebidFetcher {

    protected AdSlotType adSlotType;
    protected String adUnitId;
    protected String ZGENUS = null;
    protected String ZFAMILY = null;
    protected String ZMILESTONE = null;
    protected static final String ZKINGDOM = "load_ad";
    protected static final String ZCOUNTER = "ads_prebid";

    protected MeldelixBaseAmazonPrebidFetcher(AdSlotType adSlotType, String adUnitId, String environment) {
        this.ZGENUS = adUnitId;
        this.adUnitId = adUnitId;
        this.ZMILESTONE = environment;
        this.adSlotType = adSlotType;
    }

    protected DTBAdRequest initializeDTBAdRequest() {

        HashMap<String, AmazonPrebidConfigData> amazonData = MeldelixAdsManager.getAmazonPrebidConfigData();
        // With no config for this ad unit, no request is built. A not_started event with a
        // placeholder family is tracked and null is returned, so callers must check for null.
        if (amazonData != null && amazonData.containsKey(adUnitId)) {
            AmazonPrebidConfigData adItemData = amazonData.get(adUnitId);
            // This is kept in a field rather than a local. A later call that finds no config
            // leaves it unchanged.
            ZFAMILY = "amazon:" + adItemData.getAmazonAppId();
            DTBAdRequest loader = new DTBAdRequest();

            // Banner sizes come from the configured width, height and slot UUID, while
            // interstitials take only the UUID. Any other slot type gets a request with no sizes
            // set.
            if(adSlotType == AdSlotType.Banner) {
                loader.setSizes(new DTBAdSize(adItemData.getWidth(), adItemData.getHeight(), adItemData.getAmazonUuId()));
            } else if(adSlotType == AdSlotType.Interstitial) {
                loader.setSizes(new DTBAdSize.DTBInterstitialAdSize(adItemData.getAmazonUuId()));
            }

            AdLog.d(AdEvent.LOG_TAG, "Requesting a bid from Amazon for " + adItemData.getAdPlacementName());
            MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "started", null , ZFAMILY, ZGENUS, null, ZMILESTONE);
            return loader;
        } else {
            MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "not_started", "zade: config-data missing", "amazon:unknown", ZGENUS, null, ZMILESTONE);
            return null;
        }
    }
}
