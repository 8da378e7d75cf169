package com.meldelix.words2.ui.ads;

import com.meldelix.sdk.mobileads.AdsDelegate;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

/**
 * The ads SDK's delegate for the words app: rewarded-ad credits go to the ad manager.
 */
final class ZADEAdsDelegate implements AdsDelegate {
    private final ZADEAdManager adManager;

    ZADEAdsDelegate(ZADEAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void processCredit(IncentivizedCredit incentivizedCredit) {
        adManager.processCredit(incentivizedCredit);
    }
}
