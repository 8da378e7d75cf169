// Stands in for the ad engine's RewardedAd: a rewarded ad of an ad slot as the app sees it.
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;

public interface RewardedAd {
    void setDelegate(RewardedAdDelegate delegate);

    void precache();

    boolean isAvailable();

    void show(Activity activity, String surfaceName);

    void destroy();

    String offerImageUrl();

    IncentivizedReward reward();

    void didSurface();

    void didSurface(String location);

    void didSurfaceClick();

    void didSurfaceClick(String location);

    void didPrompt();

    void didPrompt(String location);

    void didPromptAccept();

    void didPromptAccept(String location);
}
