package com.meldelix.words2.common.network;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * A response converter registered under the name of the type it produces; the service converter
 * factory picks it by that key.
 */
public abstract class BaseConverter<Serializer, V> implements Converter<ResponseBody, V> {
    private final String key;
    protected final Serializer mSerializer;

    protected BaseConverter(String key, Serializer serializer) {
        this.key = key;
        this.mSerializer = serializer;
    }

    public String getKey() {
        return key;
    }
}
