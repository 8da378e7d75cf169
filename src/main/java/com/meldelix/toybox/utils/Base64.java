package com.meldelix.toybox.utils;

public class Base64 {

    /**
     * Standard Base64 with padding and no line breaks.
     */
    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
