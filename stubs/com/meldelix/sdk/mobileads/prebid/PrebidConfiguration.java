// Stands in for the ad engine's PrebidConfiguration: each demand partner's configuration, as the ad engine's configuration
// delivers it. The ad engine is not reachable from this client, so no partner is configured.
package com.meldelix.sdk.mobileads.prebid;

import java.util.EnumMap;
import java.util.Map;

public class PrebidConfiguration {
    private static final PrebidConfiguration sInstance = new PrebidConfiguration();

    private final Map<PrebidConstants.BidderType, Object> mBidderConfigurations =
            new EnumMap<>(PrebidConstants.BidderType.class);

    public static PrebidConfiguration getInstance() {
        return sInstance;
    }

    /** The partner's configuration (RadPrebidderConfiguration for RAD); null when none was delivered. */
    public synchronized Object getBidderConfiguration(PrebidConstants.BidderType bidderType) {
        return mBidderConfigurations.get(bidderType);
    }
}
