package com.meldelix.words2.ui.ads;

import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

/**
 * Counts the ads SDK's tracking events (installed when Amazon prebid is on and ZADE tracking is
 * not already set up).
 */
final class ZADEAdsTrackCallback implements AdsTrackDelegate {
    private final ZADEAdManager adManager;

    ZADEAdsTrackCallback(ZADEAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void makeTrackCall(String eventType, String message, String eventId, String adStatus, String adFormat,
                              String networkName, String networkInfo, String extraInfo1) {
        Words2ZTrackHelper.getInstance().countZADETracking(eventType, message, eventId, adStatus, adFormat,
                networkName, networkInfo, extraInfo1);
    }
}
