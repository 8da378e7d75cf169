package com.meldelix.sdk.mobileads.model;

/**
 * Why loading an ad failed; causeString is the reported value.
 */
public enum AdEvent$FailedLoadAdCause {
    NoSelectAdsResult("noSelectAdsResult"),
    InvalidSelectAdsResult("invalidSelectAdsResult"),
    Unfulfilled("unfulfilled");

    public final String causeString;

    AdEvent$FailedLoadAdCause(String causeString) {
        this.causeString = causeString;
    }
}
