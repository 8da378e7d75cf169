// Stands in for the Prebid AppLovin MAX adapters' MaxMediationInterstitialUtils (not served by any registry): puts fetched bid
// keywords on a MAX Interstitial ad.
package com.applovin.mediation.adapters.prebid.utils;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.prebid.mobile.api.mediation.PrebidMediationDelegate;

import java.util.HashMap;

public class MaxMediationInterstitialUtils implements PrebidMediationDelegate {
    private final MaxInterstitialAd mAd;

    public MaxMediationInterstitialUtils(MaxInterstitialAd ad) {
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
