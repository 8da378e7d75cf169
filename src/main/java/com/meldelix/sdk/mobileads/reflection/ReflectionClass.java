package com.meldelix.sdk.mobileads.reflection;

/**
 * Loads a class by name when it is on the class path.
 */
public class ReflectionClass {
    /**
     * The class, or null when no such class is there.
     */
    public static Class<?> load(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
