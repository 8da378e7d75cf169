/*
 * Supplies the app's network converter factory as a single instance, configuring its Gson builder
 * with the adapters from W3GsonAdapterFactory. The base ServiceConverterFactory receives the
 * serializer and calls configureGsonBuilder.
 */
package com.meldelix.wwf3.network;

import android.support.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.wfframework.serialization.ISerializer;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3ServiceConverterFactory extends ServiceConverterFactory<ISerializer> {

    @Inject
    public W3ServiceConverterFactory(@NonNull ISerializer serializer) {
        // Passes null as the base class's second constructor argument.
        super(serializer, null);
    }

    @Override
    protected void configureGsonBuilder(GsonBuilder gsonBuilder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        gsonBuilder.registerTypeAdapterFactory(W3GsonAdapterFactory.create());
    }
}
