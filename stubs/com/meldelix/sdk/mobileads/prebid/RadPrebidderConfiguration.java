// Stands in for the ad engine's RadPrebidderConfiguration: the RAD prebid server, account, targeting and per-ad-unit
// configurations.
package com.meldelix.sdk.mobileads.prebid;

import java.util.Map;

public class RadPrebidderConfiguration {
    private final String mServerUrl;
    private final String mAccountId;
    private final RadPrebidderTargeting mTargeting;
    private final Map<String, RadPrebidConfigData> mConfigData;

    public RadPrebidderConfiguration(String serverUrl, String accountId, RadPrebidderTargeting targeting,
            Map<String, RadPrebidConfigData> configData) {
        mServerUrl = serverUrl;
        mAccountId = accountId;
        mTargeting = targeting;
        mConfigData = configData;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public RadPrebidderTargeting getTargeting() {
        return mTargeting;
    }

    /** Mediator ad unit id to its configuration. */
    public Map<String, RadPrebidConfigData> getConfigData() {
        return mConfigData;
    }
}
