package com.meldelix.sdk.mobileads.model;

/**
 * Whether an ad was waiting for, or had reached, the screen; causeString is the reported value.
 */
public enum AdEvent$DisplayState {
    Waiting("waiting"),
    DISPLAYED("displayed");

    public final String causeString;

    AdEvent$DisplayState(String causeString) {
        this.causeString = causeString;
    }
}
