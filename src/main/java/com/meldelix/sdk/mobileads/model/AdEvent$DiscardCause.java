package com.meldelix.sdk.mobileads.model;

/**
 * Why a cached ad was discarded; causeString is the reported value.
 */
public enum AdEvent$DiscardCause {
;

    public final String causeString;

    AdEvent$DiscardCause(String causeString) {
        this.causeString = causeString;
    }
}
