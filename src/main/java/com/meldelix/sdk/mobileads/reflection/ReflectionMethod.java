package com.meldelix.sdk.mobileads.reflection;

import java.lang.reflect.Method;

/**
 * A method found by reflection. A null target calls it as a static method; the typed forms answer the given
 * default when the call fails or returns another type.
 */
public class ReflectionMethod {
    private final Method method;

    public ReflectionMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        if (clazz == null) {
            throw new NoSuchMethodException(name + ": class not available");
        }
        method = clazz.getMethod(name, parameterTypes);
    }

    /**
     * The method's result, or null when the call fails.
     */
    public Object invokeObject(Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }

    public String invokeString(Object target, String defaultValue) {
        try {
            Object result = method.invoke(target);
            return result instanceof String ? (String) result : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public boolean invokeBoolean(Object target, boolean defaultValue) {
        try {
            Object result = method.invoke(target);
            return result instanceof Boolean ? (Boolean) result : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
