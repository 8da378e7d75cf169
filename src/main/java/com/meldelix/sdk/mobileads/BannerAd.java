package com.meldelix.sdk.mobileads;

/**
 * A banner ad of an ad slot, shown in a BannerView.
 */
public interface BannerAd {
    void destroy();

    void addTargetingParameter(String key, AdTargetingValue value);

    void removeTargetingParameter(String key);

    void removeAllTargetingParameters();

    void setDelegate(BannerAdDelegate delegate);

    void precache();

    void onViewHidden();

    void onViewShown();

    void disableWebViewInteraction();

    void setFacebookDelegate(FacebookDelegate delegate);
}
