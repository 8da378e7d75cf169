/*
 * Builds a new WFEconomyGooglePlayPurchaseProvider on each get. It passes an HTTP client, the game
 * type, the base URL, Gson and a service converter factory, each fetched from its provider at that
 * moment.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFEconomyGooglePlayPurchaseProvider_Factory implements Factory<WFEconomyGooglePlayPurchaseProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * Game type and base URL are both Provider<String>, so the compiler cannot tell them apart. If
   * they are swapped in the constructor or in create, the code still compiles but passes the URL
   * as the game type.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyGooglePlayPurchaseProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFEconomyGooglePlayPurchaseProvider get() {
    // Arguments follow the purchase provider's constructor order, and the two strings are told
    // apart only by position.
    return new WFEconomyGooglePlayPurchaseProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), gsonProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFEconomyGooglePlayPurchaseProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFEconomyGooglePlayPurchaseProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, gsonProvider, converterFactoryProvider);
  }
}
