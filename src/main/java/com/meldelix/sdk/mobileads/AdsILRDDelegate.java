package com.meldelix.sdk.mobileads;

/**
 * Told about each impression-level revenue record a mediator reports.
 */
public interface AdsILRDDelegate {
    void didTrackImpression(MeldelixImpressionData impressionData);
}
