// Stands in for the ad engine's PrebidConstants: the prebid demand partners and the network names they report under.
package com.meldelix.sdk.mobileads.prebid;

public class PrebidConstants {
    public enum BidderType {
        RAD("rad");

        private final String mNetworkName;

        BidderType(String networkName) {
            mNetworkName = networkName;
        }

        public String getNetworkName() {
            return mNetworkName;
        }
    }
}
