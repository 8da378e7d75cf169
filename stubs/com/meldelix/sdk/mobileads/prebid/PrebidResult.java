// Stands in for the ad engine's PrebidResult: per demand partner, the bid it returned (and its bidder name) or its error.
package com.meldelix.sdk.mobileads.prebid;

import java.util.EnumMap;
import java.util.Map;

public class PrebidResult {
    /** Why a demand partner gave no bid. */
    public static class PrebidError {
        private final String mErrorMessage;

        public PrebidError(String errorMessage) {
            mErrorMessage = errorMessage;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }
    }

    /** An error of the prebidding itself (not of one partner's answer). */
    public static class PrebidderError extends PrebidError {
        public PrebidderError(String errorMessage) {
            super(errorMessage);
        }
    }

    /** A demand partner's SDK could not be set up. */
    public static class PrebidDemandPartnerError extends PrebidError {
        public PrebidDemandPartnerError(String errorMessage) {
            super(errorMessage);
        }
    }

    private final Map<PrebidConstants.BidderType, Object> mResults = new EnumMap<>(PrebidConstants.BidderType.class);
    private final Map<PrebidConstants.BidderType, PrebidError> mErrors = new EnumMap<>(PrebidConstants.BidderType.class);
    private final Map<PrebidConstants.BidderType, String> mBidderNames = new EnumMap<>(PrebidConstants.BidderType.class);

    public synchronized void addResultForBidder(PrebidConstants.BidderType bidderType, Object result) {
        mResults.put(bidderType, result);
    }

    public synchronized Object getResultForBidder(PrebidConstants.BidderType bidderType) {
        return mResults.get(bidderType);
    }

    public synchronized void addErrorForBidder(PrebidConstants.BidderType bidderType, PrebidError error) {
        mErrors.put(bidderType, error);
    }

    public synchronized PrebidError getErrorForBidder(PrebidConstants.BidderType bidderType) {
        return mErrors.get(bidderType);
    }

    public synchronized boolean hasErrors() {
        return !mErrors.isEmpty();
    }

    public synchronized void setBidderNameForBidder(PrebidConstants.BidderType bidderType, String bidderName) {
        mBidderNames.put(bidderType, bidderName);
    }

    public synchronized String getBidderNameForBidder(PrebidConstants.BidderType bidderType) {
        return mBidderNames.get(bidderType);
    }
}
