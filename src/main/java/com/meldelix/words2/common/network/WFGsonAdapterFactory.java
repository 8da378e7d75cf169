package com.meldelix.words2.common.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands Gson the type adapter a Words value class declares in its static typeAdapter(Gson), for
 * that class and for its AutoValue subclasses. Other types are left to the next factory.
 */
public final class WFGsonAdapterFactory implements TypeAdapterFactory {

    public static WFGsonAdapterFactory create() {
        return new WFGsonAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        for (Class<?> c = type.getRawType(); c != null && isWordsClass(c); c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("typeAdapter", Gson.class);
                if (Modifier.isStatic(method.getModifiers()) && TypeAdapter.class.isAssignableFrom(method.getReturnType())) {
                    method.setAccessible(true);
                    return (TypeAdapter<T>) method.invoke(null, gson);
                }
            } catch (NoSuchMethodException e) {
                // no adapter of its own: try the superclass
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new JsonParseException("No type adapter from " + c.getName(), e);
            }
        }
        return null;
    }

    private static boolean isWordsClass(Class<?> c) {
        return c.getName().startsWith("com.meldelix.words2.") || c.getName().startsWith("com.meldelix.wfframework.");
    }
}
