package com.meldelix.sdk.mobileads.model;

/**
 * Why a loaded ad failed; causeString is the reported value.
 */
public enum AdEvent$FailedAdCause {
    NoAd("noAd"),
    LoadFailed("loadFailed"),
    DisplayFailed("displayFailed");

    public final String causeString;

    AdEvent$FailedAdCause(String causeString) {
        this.causeString = causeString;
    }
}
