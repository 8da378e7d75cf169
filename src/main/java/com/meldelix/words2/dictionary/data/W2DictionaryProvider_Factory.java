/*
 * Builds a new W2DictionaryProvider on every get() from four providers: the OkHttp client, the
 * game type, the base URL and the service converter factory.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class W2DictionaryProvider_Factory implements Factory<W2DictionaryProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  /**
   * gameTypeProvider and baseUrlProvider are both Provider<String>, so swapping them in the
   * constructor, in get() or in create still compiles. Only their position tells the game type
   * apart from the base URL.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public W2DictionaryProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public W2DictionaryProvider get() {
    // The providers are asked left to right, in the order of the W2DictionaryProvider constructor
    // parameters, and each call yields a separate provider object.
    return new W2DictionaryProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  public static Factory<W2DictionaryProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new W2DictionaryProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
