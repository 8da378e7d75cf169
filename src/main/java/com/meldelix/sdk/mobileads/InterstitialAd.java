package com.meldelix.sdk.mobileads;

/**
 * A full-screen ad of an ad slot: precached, shown, then destroyed. Every call reports to the delegate.
 */
public interface InterstitialAd {
    String getRequestId();

    void setDelegate(InterstitialAdDelegate delegate);

    void addTargetingParameter(String key, AdTargetingValue value);

    void removeAllTargetingParameters();

    void precache();

    void show();

    /**
     * Shows the precached ad; unless showPrecachedOnly, an ad not yet loaded is loaded first and shown once ready.
     */
    void show(boolean showPrecachedOnly);

    void destroy();

    void onPauseActivity();

    void onResumeActivity();
}
