// Stands in for Prebid Mobile's AdSize (the Prebid Mobile SDK is not served by any registry): a width and height.
package org.prebid.mobile;

public class AdSize {
    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
