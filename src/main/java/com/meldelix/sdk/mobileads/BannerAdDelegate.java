package com.meldelix.sdk.mobileads;

/**
 * Receives the life cycle of a banner ad.
 */
public interface BannerAdDelegate {
    void onLoadedAd(String adUnitId);

    void onDisplayedAd(String adUnitId);

    void onClickedAd(String adUnitId);

    void onFailedAd(String message);

    void onFailedMemoryThreshold(String adUnitId, String memoryInfo);

    /**
     * Volume (0 to 1) an expanded banner plays at.
     */
    float getVolumeForExpandedBannerAd(String adUnitId);
}
