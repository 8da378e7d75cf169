package com.meldelix.sdk.mobileads.model;

/**
 * Why loading a line item failed; causeString is the reported value.
 */
public enum AdEvent$FailedLoadLineItemCause {
    InvalidLineItem("invalidLineItem");

    public final String causeString;

    AdEvent$FailedLoadLineItemCause(String causeString) {
        this.causeString = causeString;
    }
}
