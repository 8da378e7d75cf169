/*
 * Builds a Prebid mediation banner ad unit around the AppLovin MAX banner view held by the context
 * and starts its demand fetch. The config ID and the configured width and height shape the
 * request, and the listener from the base class carries the outcome back to the controller's
 * callback.
 */
package com.meldelix.sdk.mobileads.radintegration;

import com.applovin.mediation.adapters.prebid.utils.MaxMediationBannerUtils;
import com.applovin.mediation.ads.MaxAdView;
import com.meldelix.sdk.mobileads.prebid.DemandPartnerContext;
import com.meldelix.sdk.mobileads.prebid.PrebiddingController;
import com.meldelix.sdk.mobileads.prebid.RadPrebidConfigData;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.api.mediation.MediationBannerAdUnit;

public class BannerRadPrebidFetcher extends BaseRadPrebidFetcher {

    private static final String LOG_TAG = BannerRadPrebidFetcher.class.getSimpleName();

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected String getAdType() {
        return "Banner";
    }

    @Override
    protected void performFetchDemand(
            DemandPartnerContext<?,?> context,
            RadPrebidConfigData radPrebidConfigData,
            PrebiddingController.FetchDemandCallback fetchDemandCallback) {
        // The cast relies on the context's mediated object being a MaxAdView; RadDemandPartner
        // routes only AppLovin banner slots here.
        MaxAdView maxAdView = (MaxAdView) context.getMediatedAdObject();
        MaxMediationBannerUtils mediationUtils = new MaxMediationBannerUtils(maxAdView);

        MediationBannerAdUnit mediationBannerAdUnit = new MediationBannerAdUnit(
                context.getContext(),
                radPrebidConfigData.getConfigId(),
                new AdSize(radPrebidConfigData.getWidth(), radPrebidConfigData.getHeight()),
                mediationUtils);

        mediationBannerAdUnit.fetchDemand(createFetchCompleteListener(fetchDemandCallback));
    }

}
