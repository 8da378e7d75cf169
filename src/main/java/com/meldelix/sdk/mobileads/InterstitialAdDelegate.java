package com.meldelix.sdk.mobileads;

/**
 * Receives the life cycle of an interstitial ad. The SDK calls the forms that carry a message; each of
 * them hands on to the shorter form, so a delegate may implement either.
 */
public interface InterstitialAdDelegate {
    default void onLoadedAd(String adUnitId) {
    }

    default void onFailedToLoadAd(String message) {
    }

    default void onDisplayedAd(String adUnitId) {
    }

    default void onDisplayedAd(String adUnitId, String message) {
        onDisplayedAd(adUnitId);
    }

    default void onFailedToDisplayAd(String adUnitId, boolean isFatal) {
    }

    default void onFailedToDisplayAd(String adUnitId, boolean isFatal, String message) {
        onFailedToDisplayAd(adUnitId, isFatal);
    }

    default void onClickedAd(String adUnitId) {
    }

    default void onClickedAd(String adUnitId, String message) {
        onClickedAd(adUnitId);
    }

    default void onDismissedAd(String adUnitId, boolean completed) {
    }

    default void onDismissedAd(String adUnitId, boolean completed, String message) {
        onDismissedAd(adUnitId, completed);
    }

    default void onSkippedAd(String adUnitId) {
    }

    default void onFailedMemoryThreshold(String adUnitId, String memoryInfo) {
    }

    default void onFailedMemoryThreshold(String adUnitId, String memoryInfo, String message) {
        onFailedMemoryThreshold(adUnitId, memoryInfo);
    }

    /**
     * Volume (0 to 1) the ad plays at.
     */
    default float getVolumeForAd(String adUnitId) {
        return 1f;
    }
}
