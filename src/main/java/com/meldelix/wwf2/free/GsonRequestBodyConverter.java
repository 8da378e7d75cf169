package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.ServiceConverterFactory;

import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a request object as the JSON body, with the factory's JSON media type.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final Gson gson;

    public GsonRequestBodyConverter(ServiceConverterFactory<?> factory, Gson gson) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(ServiceConverterFactory.getJsonMediaType(), gson.toJson(value));
    }
}
