// Stands in for the Prebid AppLovin MAX adapters' MaxMediationBannerUtils (not served by any registry): puts fetched bid
// keywords on a MAX Banner ad.
package com.applovin.mediation.adapters.prebid.utils;

import com.applovin.mediation.ads.MaxAdView;

import org.prebid.mobile.api.mediation.PrebidMediationDelegate;

import java.util.HashMap;

public class MaxMediationBannerUtils implements PrebidMediationDelegate {
    private final MaxAdView mAd;

    public MaxMediationBannerUtils(MaxAdView ad) {
        mAd = ad;
    }

    @Override
    public void handleKeywordsUpdate(HashMap<String, String> keywords) {
        if (keywords != null) {
            for (java.util.Map.Entry<String, String> keyword : keywords.entrySet()) {
                mAd.setLocalExtraParameter(keyword.getKey(), keyword.getValue());
            }
        }
    }
}
