package com.meldelix.sdk.mobileads.mraid;

/**
 * What MRAIDActivity tells the code that started it: the ad was displayed, failed to display, was dismissed, opened an
 * external URL, or earned a credit.
 */
public interface MRAIDActivity$MRAIDActivityDelegate {
    void onDisplayed();

    void onFailedToDisplay();

    void onDismissed();

    void onWillOpenExternalURL();

    void credit(String name, String data);
}
