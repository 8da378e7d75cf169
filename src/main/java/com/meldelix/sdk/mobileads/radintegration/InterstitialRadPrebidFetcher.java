/*
 * Builds a Prebid mediation interstitial ad unit around the AppLovin MAX interstitial held by the
 * context and starts its demand fetch. Only the config ID comes from configuration; the size is a
 * fixed constant, and the base class's listener carries the outcome back to the controller's
 * callback.
 */
package com.meldelix.sdk.mobileads.radintegration;

import com.applovin.mediation.adapters.prebid.utils.MaxMediationInterstitialUtils;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.meldelix.sdk.mobileads.prebid.DemandPartnerContext;
import com.meldelix.sdk.mobileads.prebid.PrebiddingController;
import com.meldelix.sdk.mobileads.prebid.RadPrebidConfigData;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.api.mediation.MediationInterstitialAdUnit;

public class InterstitialRadPrebidFetcher extends BaseRadPrebidFetcher {

    /**
     * Used as both dimensions of the AdSize given to the interstitial ad unit, so it is not a
     * pixel size.
     */
    private static final int MINIMUM_AD_SIZE_PERCENTAGE = 60;
    private static final String LOG_TAG = InterstitialRadPrebidFetcher.class.getSimpleName();

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected String getAdType() {
        return "Interstitial";
    }

    @Override
    protected void performFetchDemand(
            DemandPartnerContext<?,?> context,
            RadPrebidConfigData radPrebidConfigData,
            PrebiddingController.FetchDemandCallback fetchDemandCallback) {
        // The cast relies on the context's mediated object being a MaxInterstitialAd;
        // RadDemandPartner routes only AppLovin interstitial slots here.
        MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) context.getMediatedAdObject();
        MaxMediationInterstitialUtils mediationUtils = new MaxMediationInterstitialUtils(maxInterstitialAd);

        MediationInterstitialAdUnit mediationInterstitialAdUnit = new MediationInterstitialAdUnit(
                context.getContext(),
                radPrebidConfigData.getConfigId(),
                new AdSize(MINIMUM_AD_SIZE_PERCENTAGE, MINIMUM_AD_SIZE_PERCENTAGE),
                mediationUtils);

        mediationInterstitialAdUnit.fetchDemand(createFetchCompleteListener(fetchDemandCallback));
    }

}
