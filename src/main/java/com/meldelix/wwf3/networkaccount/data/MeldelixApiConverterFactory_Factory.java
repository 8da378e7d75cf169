/*
 * Dagger Factory that builds MeldelixApiConverterFactory from a serializer provider and a Gson
 * adapter factory provider. create only stores the two providers. get resolves both providers and
 * calls the package-private constructor. Each get builds a new instance, so the single-instance
 * behaviour comes from whatever component wraps this factory.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.serialization.IWords2Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeldelixApiConverterFactory_Factory implements Factory<MeldelixApiConverterFactory> {
  private final Provider<IWords2Serializer> serializerProvider;

  private final Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider;

  public MeldelixApiConverterFactory_Factory(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    this.serializerProvider = serializerProvider;
    this.adapterFactoryProviderProvider = adapterFactoryProviderProvider;
  }

  @Override
  public final MeldelixApiConverterFactory get() {
    return provideInstance(serializerProvider, adapterFactoryProviderProvider);
  }

  /**
   * Resolves both providers at call time, in the order of the constructor's arguments.
   */
  public static MeldelixApiConverterFactory provideInstance(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    return new MeldelixApiConverterFactory(serializerProvider.get(), adapterFactoryProviderProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is fetched until get is called.
   */
  public static MeldelixApiConverterFactory_Factory create(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    return new MeldelixApiConverterFactory_Factory(serializerProvider, adapterFactoryProviderProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, with no Provider lookup.
   */
  public static MeldelixApiConverterFactory newMeldelixApiConverterFactory(
      IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory(serializer, gsonAdapterFactoryProvider);
  }
}
