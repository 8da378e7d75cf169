// Stands in for the ad engine's BannerDimensions: a banner's position and size in pixels.
package com.meldelix.sdk.mobileads;

class BannerDimensions {
    final float x;
    final float y;
    final int w;
    final int h;

    BannerDimensions(float x, float y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
