package com.meldelix.wwf3.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands Gson the type adapter a Words3 value class declares in its static typeAdapter(Gson), for
 * that class and for the generated AutoValue subclasses of it. Types outside the Words3 packages,
 * and classes without such a method, are left to the next factory.
 */
public final class W3GsonAdapterFactory implements TypeAdapterFactory {
    static final String PACKAGE_PREFIX = "com.meldelix.wwf3.";

    public static W3GsonAdapterFactory create() {
        return new W3GsonAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        for (Class<?> c = type.getRawType(); c != null && c.getName().startsWith(PACKAGE_PREFIX); c = c.getSuperclass()) {
            Method method = typeAdapterMethod(c);
            if (method != null) {
                try {
                    return (TypeAdapter<T>) method.invoke(null, gson);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new JsonParseException("No type adapter from " + c.getName(), e);
                }
            }
        }
        return null;
    }

    private static Method typeAdapterMethod(Class<?> c) {
        try {
            Method method = c.getDeclaredMethod("typeAdapter", Gson.class);
            if (Modifier.isStatic(method.getModifiers()) && TypeAdapter.class.isAssignableFrom(method.getReturnType())) {
                method.setAccessible(true);
                return method;
            }
        } catch (NoSuchMethodException e) {
            // not a value class with its own adapter
        }
        return null;
    }
}
