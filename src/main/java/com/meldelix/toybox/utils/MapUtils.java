package com.meldelix.toybox.utils;

import java.util.Map;

public class MapUtils {

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
