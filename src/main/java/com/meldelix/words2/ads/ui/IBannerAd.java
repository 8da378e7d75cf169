package com.meldelix.words2.ads.ui;

/**
 * A banner ad shown on a screen: told when its screen shows and hides, and destroyed with it.
 */
public interface IBannerAd {

    void onViewShown();

    void onViewHidden();

    void destroy();
}
