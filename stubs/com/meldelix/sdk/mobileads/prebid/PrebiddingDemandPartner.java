// Stands in for the ad engine's PrebiddingDemandPartner: one prebid demand partner (its SDK set-up and demand fetch).
package com.meldelix.sdk.mobileads.prebid;

import android.content.Context;

public interface PrebiddingDemandPartner {
    interface InitializationCallback {
        void onSuccess();

        void onFailure(PrebidResult.PrebidDemandPartnerError error);
    }

    void initialize(InitializationCallback completionHandler, Context appContext);

    void fetchDemand(DemandPartnerContext<?, ?> demandPartnerContext, PrebiddingController.FetchDemandCallback callback);

    PrebidConstants.BidderType getBidderType();

    String getSDKVersion();

    /** The winning bidder's name in a bid this partner returned; null when it names none. */
    default String extractBidderNameFromResult(Object bidResult) {
        return null;
    }
}
