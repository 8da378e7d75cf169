package com.meldelix.sdk.mobileads;

/**
 * Told about the banner view's container, and about a tap on a banner whose web content takes no touches.
 */
public interface BannerAdContainerDelegate extends AdContainerDelegate {
    void doExplicitClick();
}
