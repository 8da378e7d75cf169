/*
 * Builds a Prebid mediation rewarded video ad unit around the AppLovin MAX rewarded ad held by the
 * context and starts its demand fetch. Only the config ID comes from configuration, and the base
 * class's listener carries the outcome back to the controller's callback.
 */
package com.meldelix.sdk.mobileads.radintegration;

import com.applovin.mediation.adapters.prebid.utils.MaxMediationRewardedUtils;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.meldelix.sdk.mobileads.prebid.DemandPartnerContext;
import com.meldelix.sdk.mobileads.prebid.PrebiddingController;
import com.meldelix.sdk.mobileads.prebid.RadPrebidConfigData;

import org.prebid.mobile.api.mediation.MediationRewardedVideoAdUnit;

public class RewardedRadPrebidFetcher extends BaseRadPrebidFetcher {

    private static final String LOG_TAG = RewardedRadPrebidFetcher.class.getSimpleName();

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected String getAdType() {
        return "Rewarded";
    }

    @Override
    protected void performFetchDemand(
            DemandPartnerContext<?,?> context,
            RadPrebidConfigData radPrebidConfigData,
            PrebiddingController.FetchDemandCallback fetchDemandCallback) {
        // The cast relies on the context's mediated object being a MaxRewardedAd; RadDemandPartner
        // routes only AppLovin rewarded slots here.
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) context.getMediatedAdObject();
        MaxMediationRewardedUtils mediationUtils = new MaxMediationRewardedUtils(maxRewardedAd);

        // No AdSize is passed here, unlike the banner and interstitial fetchers.
        MediationRewardedVideoAdUnit mediationRewardedVideoAdUnit = new MediationRewardedVideoAdUnit(
                context.getContext(),
                radPrebidConfigData.getConfigId(),
                mediationUtils);

        mediationRewardedVideoAdUnit.fetchDemand(createFetchCompleteListener(fetchDemandCallback));
    }

}
