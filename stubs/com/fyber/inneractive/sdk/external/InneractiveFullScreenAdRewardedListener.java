// Stands in for the Fyber Marketplace SDK's InneractiveFullScreenAdRewardedListener: told when a rewarded ad earned its reward.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}
