package com.meldelix.wwf2.free;

import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.common.network.ServiceConverterFactory;

/**
 * Converter factory of the conversation service: plain Gson, with the framework serializer at
 * hand for custom converters.
 */
public class SerializerConverterFactory extends ServiceConverterFactory<ISerializer> {

    public SerializerConverterFactory(ISerializer serializer) {
        super(serializer, null);
    }
}
