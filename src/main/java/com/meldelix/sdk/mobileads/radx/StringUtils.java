package com.meldelix.sdk.mobileads.radx;

/**
 * Simple string helpers.
 */
public class StringUtils {

    /**
     * Test if the sequence (of CharSequence type) is empty.
     * @param sequence CharSequence to test for length 0
     * @return true if sequence is null or has length of 0, false otherwise
     */
    public static boolean isEmpty(final CharSequence sequence) {
        // The null test comes first, so length() is never called on null.
        return sequence == null || sequence.length() == 0;
    }

}
