package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.common.network.BaseConverter;
import com.meldelix.words2.common.network.ServiceConverterFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a response body: through the custom converter registered under the name of the wanted
 * type when there is one, else through Gson.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;
    private final Map<String, BaseConverter<?, ?>> customConverters;

    public GsonResponseBodyConverter(ServiceConverterFactory<?> factory, Gson gson, Type type,
                                     Map<String, BaseConverter<?, ?>> customConverters) {
        this.gson = gson;
        this.type = type;
        this.customConverters = customConverters;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        BaseConverter<?, ?> custom = customConverters.get(keyOf(type));
        if (custom != null) {
            return (T) custom.convert(value);
        }
        try {
            return (T) gson.getAdapter(TypeToken.get(type)).fromJson(value.charStream());
        } finally {
            value.close();
        }
    }

    /**
     * The name converters are registered under: the class name, with each type argument's name
     * after "::", e.g. "java.util.List::java.lang.Long" for List<Long>.
     */
    static String keyOf(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            StringBuilder key = new StringBuilder(keyOf(parameterized.getRawType()));
            for (Type argument : parameterized.getActualTypeArguments()) {
                key.append("::").append(keyOf(argument));
            }
            return key.toString();
        }
        if (type instanceof Class) {
            return ((Class<?>) type).getName();
        }
        return type.getTypeName();
    }
}
