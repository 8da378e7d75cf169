package com.meldelix.sdk.mobileads;

/**
 * Receives the SDK's tracking events so the app can count them.
 */
public interface AdsTrackDelegate {
    void makeTrackCall(String eventType, String message, String eventId, String adStatus, String adFormat,
            String networkName, String networkInfo, String extraInfo1);
}
