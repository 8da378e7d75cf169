package com.meldelix.sdk.mobileads.config;

import java.util.HashMap;

/**
 * Amazon prebid set-up: the Amazon app key and the prebid data of each ad unit, by ad unit id.
 */
public class AmazonPrebidContext {
    private final String appKey;
    private final HashMap<String, AmazonPrebidConfigData> configData;

    public AmazonPrebidContext(String appKey, HashMap<String, AmazonPrebidConfigData> configData) {
        this.appKey = appKey;
        this.configData = configData;
    }

    public String getAppKey() {
        return appKey;
    }

    public HashMap<String, AmazonPrebidConfigData> getConfigData() {
        return configData;
    }
}
