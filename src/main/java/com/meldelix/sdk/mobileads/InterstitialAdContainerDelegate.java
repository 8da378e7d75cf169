package com.meldelix.sdk.mobileads;

/**
 * Told about the full-screen container an interstitial is shown in.
 */
public interface InterstitialAdContainerDelegate extends AdContainerDelegate {
}
