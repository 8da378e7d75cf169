package com.meldelix.toybox.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

public class ListUtils {

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The elements the predicate accepts, in order; a null list gives an empty one.
     */
    public static <T> List<T> filter(List<T> list, Func1<T, Boolean> predicate) {
        List<T> filtered = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (Boolean.TRUE.equals(predicate.call(item))) {
                    filtered.add(item);
                }
            }
        }
        return filtered;
    }

    /**
     * Whether the list holds the string, ignoring case; false for a null list or string.
     */
    public static boolean constainsStringIgnoreCase(List<String> list, String value) {
        if (list == null || value == null) {
            return false;
        }
        for (String item : list) {
            if (value.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
