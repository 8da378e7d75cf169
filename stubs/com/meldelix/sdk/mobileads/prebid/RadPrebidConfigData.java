// Stands in for the ad engine's RadPrebidConfigData: the RAD prebid configuration of one mediator ad unit.
package com.meldelix.sdk.mobileads.prebid;

public class RadPrebidConfigData {
    private final String mConfigId;
    private final int mWidth;
    private final int mHeight;

    public RadPrebidConfigData(String configId, int width, int height) {
        mConfigId = configId;
        mWidth = width;
        mHeight = height;
    }

    public String getConfigId() {
        return mConfigId;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
