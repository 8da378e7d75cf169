package com.meldelix.sdk.mobileads.reflection;

/**
 * The no-argument constructor of a class found by reflection.
 */
public class ReflectionConstructor {
    private final Class<?> clazz;

    public ReflectionConstructor(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * A new instance, or null when the class is missing or cannot be made.
     */
    public Object invoke() {
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
