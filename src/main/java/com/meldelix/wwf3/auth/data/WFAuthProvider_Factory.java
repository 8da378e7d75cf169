/*
 * Dagger factory that builds a new WFAuthProvider on each get, resolving the HTTP client, game
 * type, base URL and converter factory from their providers at that time. The static helpers build
 * the factory or the provider directly.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFAuthProvider_Factory implements Factory<WFAuthProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only argument order
   * tells them apart; swapping them would still compile but would mix the game type and base URL.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFAuthProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFAuthProvider get() {
    return provideInstance(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFAuthProvider provideInstance(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Arguments follow the WFAuthProvider constructor order: client, game type, base URL,
    // converter factory.
    return new WFAuthProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static WFAuthProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFAuthProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFAuthProvider newWFAuthProvider(OkHttpClient okHttpClient, String gameType,
      String baseUrl, WFServiceConverterFactory converterFactory) {
    return new WFAuthProvider(okHttpClient, gameType, baseUrl, converterFactory);
  }
}
