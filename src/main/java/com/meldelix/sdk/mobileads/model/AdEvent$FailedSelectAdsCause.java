package com.meldelix.sdk.mobileads.model;

/**
 * Why selecting ads failed; causeString is the reported value.
 */
public enum AdEvent$FailedSelectAdsCause {
;

    public final String causeString;

    AdEvent$FailedSelectAdsCause(String causeString) {
        this.causeString = causeString;
    }
}
