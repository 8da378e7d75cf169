// Stands in for the ad engine's AdValidation: the outcome of checking a line item before it loads.
package com.meldelix.sdk.mobileads;

public class AdValidation {
    /** Null while the ad is valid; the first problem found otherwise. */
    public String errorMessage;

    public boolean isValid() {
        return errorMessage == null;
    }
}
