package com.meldelix.toybox.utils;

public class StringUtils {

    /**
     * The first letter, upper-cased: "smith" gives "S"; null and "" come back unchanged.
     */
    public static String firstLetterUpper(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return value.substring(0, 1).toUpperCase();
    }
}
