/*
 * Dagger factory that makes a new WFEconomyProvider on every get(), drawing one value from each of
 * five providers and passing them to the constructor in parameter order.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFEconomyProvider_Factory implements Factory<WFEconomyProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Game type and base URL are both plain Strings, so only their position tells them apart;
   * swapping them in the constructor call would still compile and miswire the provider.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFEconomyProvider get() {
    // Every provider is asked again on each call; whether that yields shared or fresh instances
    // depends on how each provider is bound, not on this factory.
    return new WFEconomyProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), gsonProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFEconomyProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFEconomyProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, gsonProvider, converterFactoryProvider);
  }
}
