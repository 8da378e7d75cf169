package com.meldelix.words2.common.network;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

/**
 * The Gson type adapter factories a service converter registers.
 */
public interface GsonAdapterFactoryProvider {
    List<TypeAdapterFactory> getTypeAdapterFactories();
}
