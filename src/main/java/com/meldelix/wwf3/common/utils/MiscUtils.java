package com.meldelix.wwf3.common.utils;

/**
 * Small helpers shared by the model classes.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a string are not.
     */
    public static boolean compareStrings(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
