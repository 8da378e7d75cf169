/*
 * A Dagger factory that builds a WFUserProvider from an HTTP client, two String values and a
 * converter factory. Each get call takes one value from each provider and builds a new provider
 * object. The game type and base URL are both Strings, so their order in the constructor call must
 * stay as written.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserProvider_Factory implements Factory<WFUserProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * The game type and base URL share the String type, so swapping their order would still compile
   * but pass the wrong values.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;

  public WFUserProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.wfServiceConverterFactoryProvider = wfServiceConverterFactoryProvider;
  }

  @Override
  public WFUserProvider get() {
    // The arguments go in constructor order: client, game type, base URL, converter factory.
    return new WFUserProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), wfServiceConverterFactoryProvider.get());
  }

  public static Factory<WFUserProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    // Each create call returns a new factory around the given providers.
    return new WFUserProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, wfServiceConverterFactoryProvider);
  }
}
