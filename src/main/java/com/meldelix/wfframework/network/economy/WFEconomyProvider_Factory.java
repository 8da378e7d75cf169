/*
 * Builds WFEconomyProvider objects on demand from four injected providers: an OkHttp client, two
 * strings for game type and base URL, and a converter factory.
 */
package com.meldelix.wfframework.network.economy;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFEconomyProvider_Factory implements Factory<WFEconomyProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFEconomyProvider get() {
    return new WFEconomyProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static creation path that returns the factory under its Factory interface type. It stores the
   * providers without calling them.
   */
  public static Factory<WFEconomyProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFEconomyProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
