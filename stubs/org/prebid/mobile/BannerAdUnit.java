// Stands in for Prebid Mobile's BannerAdUnit: a banner configuration of a given size.
package org.prebid.mobile;

public class BannerAdUnit extends AdUnit {
    private final int mWidth;
    private final int mHeight;

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        mWidth = width;
        mHeight = height;
    }
}
