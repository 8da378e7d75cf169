/*
 * Dagger factory that makes a W2BuzzStatsProvider from a base URL string and a
 * MeldelixApiConverterFactory.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2BuzzStatsProvider_Factory implements Factory<W2BuzzStatsProvider> {
  private final Provider<String> baseUrlProvider;
  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public W2BuzzStatsProvider_Factory(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W2BuzzStatsProvider get() {
    // Resolves both providers and builds a new W2BuzzStatsProvider on every call. No instance is
    // kept here.
    return new W2BuzzStatsProvider(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get() runs.
   */
  public static Factory<W2BuzzStatsProvider> create(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new W2BuzzStatsProvider_Factory(baseUrlProvider, converterFactoryProvider);
  }
}
