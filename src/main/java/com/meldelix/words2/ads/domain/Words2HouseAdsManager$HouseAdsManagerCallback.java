package com.meldelix.words2.ads.domain;

/**
 * Told when a house ad is shown and when it is closed.
 */
public interface Words2HouseAdsManager$HouseAdsManagerCallback {
    void onAdShown();

    void onAdClosed();
}
