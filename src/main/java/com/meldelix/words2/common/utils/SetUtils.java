package com.meldelix.words2.common.utils;

import java.util.Set;

public class SetUtils {

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Set<?> set) {
        return set == null || set.isEmpty();
    }
}
