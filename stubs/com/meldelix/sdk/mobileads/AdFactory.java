// Stands in for the ad engine's AdFactory: the ad engine's services under one object, making the ad slots' controllers.
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.mobileads.adengine.CompleteActivityListener;
import com.meldelix.sdk.mobileads.customcontent.CustomContentDelegate;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;

public interface AdFactory extends AdService, MeldelixAdsManager.AdSource {
    AdConfiguration getConfiguration();

    void removeAllGlobalContextParameters();

    BannerView createBannerView(Activity context, String slotName, int bannerWidth, int bannerHeight);

    /** A banner without a size limit (0 x 0: the container's size). */
    @Override
    default BannerView createBannerView(Activity context, String slotName) {
        return createBannerView(context, slotName, 0, 0);
    }

    PrestitialAd createPrestitialAd(Activity context, String slotName);

    InterstitialAd createInterstitialAd(Activity context, String... slotNames);

    IncentivizedCreditQueue getIncentivizedCreditQueue();

    boolean isPaused();

    void setAdEngineUrlOverride(String overrideUrl);

    void startStandInAdLoad(Context context, AdsDelegate delegate);

    void completeActivity(Context context, IncentivizedCredit incentivizedCredit, CompleteActivityListener completeActivityListener);

    void loadCustomContent(Activity context, CustomContentDelegate delegate, String slotName);
}
