// Stands in for the ad engine's PrebiddingDemandPartner: one prebid demand partner.
package com.meldelix.sdk.mobileads.prebid;

public interface PrebiddingDemandPartner {
    PrebidConstants.BidderType getBidderType();

    /** The winning bidder's name in a bid this partner returned; null when it names none. */
    String extractBidderNameFromResult(Object bidResult);
}
