package com.meldelix.sdk.mobileads.util;

/**
 * Static helpers that read a loosely typed value as a given type, falling back to a default on a
 * type mismatch or null.
 */
public class ZadeObjectUtils {
    private ZadeObjectUtils() {
    }

    /**
     * Tries to cast the passed in object to an Integer and returns the
     * integer value.
     *
     * @param srcObject    object to be cast
     * @param defaultValue default value to return if srcObject is not an
     *                     Integer
     * @return the value of srcObject if possible otherwise defaultValue is returned.
     */
    public static int getInt(Object srcObject, int defaultValue) {
        // Only an actual Integer matches. A Long, Double or numeric String yields defaultValue and
        // is not converted.
        Integer result = castObjectOfType(srcObject, Integer.class, defaultValue);
        return (result != null) ? result : defaultValue;
    }

    /**
     * Tries to cast the passed in object to a Boolean and returns the boolean value.
     *
     * @param srcObject    object to be cast
     * @param defaultValue default value to return if srcObject is not a Boolean
     * @return the value of srcObject if possible otherwise defaultValue is returned.
     */
    public static boolean getBoolean(Object srcObject, boolean defaultValue) {
        Boolean result = castObjectOfType(srcObject, Boolean.class, defaultValue);
        return (result != null) ? result : defaultValue;
    }

    /**
     * Tries to cast the passed in object to a String and returns the string value.
     *
     * @param srcObject    object to be cast
     * @param defaultValue default value to return if srcObject is not a String
     * @return the value of srcObject if possible otherwise defaultValue is returned.
     */
    public static String getString(Object srcObject, String defaultValue) {
        // With a null defaultValue, both a null and a non-String srcObject return null.
        String result = castObjectOfType(srcObject, String.class, defaultValue);
        return (result != null) ? result : defaultValue;
    }

    /**
     * Returns defaultValue unless srcObject is an instance of type. Subclasses of type also match.
     */
    private static <Type> Type castObjectOfType(Object srcObject, Class<Type> type, Type defaultValue) {
        return (srcObject != null && type.isInstance(srcObject)) ? type.cast(srcObject) : defaultValue;
    }
}
