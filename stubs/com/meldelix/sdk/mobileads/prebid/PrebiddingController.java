// Stands in for the ad engine's PrebiddingController: what a slot's prebidding asks of its controller (the request context,
// one partner's demand, and the use of the collected result).
package com.meldelix.sdk.mobileads.prebid;

public interface PrebiddingController {
    interface FetchDemandCallback {
        void onSuccess(Object bidResult);

        void onFailure(PrebidResult.PrebidError error);
    }

    DemandPartnerContext<?, ?> getDemandPartnerContext();

    void fetchDemandForPartner(PrebiddingDemandPartner partner, FetchDemandCallback callback);

    void processResult(PrebidResult result);
}
