/*
 * A Dagger factory that, on each get(), asks its two providers for the serializer and for the Gson
 * adapter factory provider, and builds a new WFServiceConverterFactory from them.
 */
package com.meldelix.words2.common.network;

import com.meldelix.wfframework.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceConverterFactory_Factory implements Factory<WFServiceConverterFactory> {
  private final Provider<ISerializer> serializerProvider;
  /**
   * Typed on the GsonAdapterFactoryProvider interface, so any implementation,
   * WFGsonAdapterFactoryProvider among them, can be supplied.
   */
  private final Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider;

  public WFServiceConverterFactory_Factory(Provider<ISerializer> serializerProvider, Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    this.serializerProvider = serializerProvider;
    this.adapterFactoryProviderProvider = adapterFactoryProviderProvider;
  }

  @Override
  public WFServiceConverterFactory get() {
    return new WFServiceConverterFactory(serializerProvider.get(), adapterFactoryProviderProvider.get());
  }

  public static Factory<WFServiceConverterFactory> create(Provider<ISerializer> serializerProvider, Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    return new WFServiceConverterFactory_Factory(serializerProvider, adapterFactoryProviderProvider);
  }
}
