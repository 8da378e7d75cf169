package com.meldelix.sdk.mobileads.model;

/**
 * Whether an ad's activity was restarted; causeString is the reported value.
 */
public enum AdEvent$RestartState {
    Never("never");

    public final String causeString;

    AdEvent$RestartState(String causeString) {
        this.causeString = causeString;
    }
}
