// Stands in for the ad engine's MoPubRewardedCreativeAdapter: a MoPub rewarded creative, told the MoPub rewarded events
// of its own ad unit.
package com.meldelix.sdk.mobileads.mopubintegration;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;

public interface MoPubRewardedCreativeAdapter {
    void onRewardedAdLoadSuccess(String adUnitId);

    void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode);

    void onRewardedAdStarted(String adUnitId);

    void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode);

    void onRewardedAdClicked(String adUnitId);

    void onRewardedAdClosed(String adUnitId);

    void onRewardedAdCompleted(String adUnitId, MoPubReward reward);
}
