// Stands in for the ad engine's RadPrebidderTargeting: the app identity sent with RAD bid requests.
package com.meldelix.sdk.mobileads.prebid;

public class RadPrebidderTargeting {
    private final String mStoreUrl;
    private final String mBundleName;
    private final String mDomain;

    public RadPrebidderTargeting(String storeUrl, String bundleName, String domain) {
        mStoreUrl = storeUrl;
        mBundleName = bundleName;
        mDomain = domain;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public String getBundleName() {
        return mBundleName;
    }

    public String getDomain() {
        return mDomain;
    }
}
