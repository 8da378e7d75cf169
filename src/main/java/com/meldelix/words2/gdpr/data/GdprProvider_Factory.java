/*
 * Dagger factory that builds a GdprProvider from a base URL and a converter factory. Both values
 * are pulled from their own Provider at the moment get() is called. The static create() wraps two
 * providers in this factory, while newGdprProvider() builds from already-resolved values with no
 * Provider in between.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf2.free.GdprProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprProvider_Factory implements Factory<GdprProvider> {
  private final Provider<String> baseUrlProvider;
  private final Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;

  public GdprProvider_Factory(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.meldelixApiConverterFactoryProvider = meldelixApiConverterFactoryProvider;
  }

  @Override // javax.inject.Provider
  public final GdprProvider get() {
    // No caching happens here: each get() call constructs a new GdprProvider, so two calls yield
    // two distinct instances.
    return new GdprProvider(this.baseUrlProvider.get(), this.meldelixApiConverterFactoryProvider.get());
  }

  public static Factory<GdprProvider> create(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    return new GdprProvider_Factory(baseUrlProvider, meldelixApiConverterFactoryProvider);
  }

  public static GdprProvider newGdprProvider(String baseUrl, MeldelixApiConverterFactory meldelixApiConverterFactory) {
    return new GdprProvider(baseUrl, meldelixApiConverterFactory);
  }
}
