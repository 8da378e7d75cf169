// Stands in for the ad engine's RewardedAdDelegate: told what becomes of a rewarded ad.
package com.meldelix.sdk.mobileads;

public interface RewardedAdDelegate {
    void onLoadedAd(RewardedController controller);

    void onFailedToLoadAd(String adSlotName);

    void onDisplayedAd(RewardedController controller);

    void onFailedToDisplayAd(RewardedController controller);

    void onDismissedAd(RewardedController controller);

    void onClickedAd(RewardedController controller);

    void onExpiredAd(RewardedController controller);

    void onFailedMemoryThreshold(String clientCodeLocation, String adSlotName, String surfaceName);
}
