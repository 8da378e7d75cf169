// Stands in for the Prebid AppLovin MAX adapters' MaxMediationRewardedUtils (not served by any registry): puts fetched bid
// keywords on a MAX Rewarded ad.
package com.applovin.mediation.adapters.prebid.utils;

import com.applovin.mediation.ads.MaxRewardedAd;

import org.prebid.mobile.api.mediation.PrebidMediationDelegate;

import java.util.HashMap;

public class MaxMediationRewardedUtils implements PrebidMediationDelegate {
    private final MaxRewardedAd mAd;

    public MaxMediationRewardedUtils(MaxRewardedAd ad) {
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
