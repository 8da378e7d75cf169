package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;

/**
 * A service of the ad factory, started, paused, resumed and destroyed with it.
 */
public interface AdService {
    void start(Context context, AdsDelegate delegate, ClientConfigOptions options);

    void setAdsDelegate(AdsDelegate delegate);

    void pause();

    void resume();

    void destroy();
}
