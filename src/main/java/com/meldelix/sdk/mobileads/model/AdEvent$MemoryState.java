package com.meldelix.sdk.mobileads.model;

/**
 * The device memory state when an ad was loaded; causeString is the reported value.
 */
public enum AdEvent$MemoryState {
;

    public final String causeString;

    AdEvent$MemoryState(String causeString) {
        this.causeString = causeString;
    }
}
