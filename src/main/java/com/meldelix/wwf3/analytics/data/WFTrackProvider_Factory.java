/*
 * Builds WFTrackProvider instances for Dagger from four providers: the OkHttp client, the game
 * type, the base URL and the converter factory. The constructor only stores the providers. get()
 * and provideInstance resolve them and call the provider's constructor, create wraps providers,
 * and newWFTrackProvider takes ready values.
 */
package com.meldelix.wwf3.analytics.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFTrackProvider_Factory implements Factory<WFTrackProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFTrackProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFTrackProvider get() {
    // Each call resolves all four providers again and builds a new WFTrackProvider; nothing here
    // caches the result.
    return provideInstance(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFTrackProvider provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Arguments follow the constructor order. gameType and baseUrl are both Provider<String>, so
    // swapping them would still compile but pass the wrong values.
    return new WFTrackProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  /**
   * Does not resolve the providers; that waits until get() is called.
   */
  public static WFTrackProvider_Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFTrackProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFTrackProvider newWFTrackProvider(
      OkHttpClient client,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory convertFactory) {
    return new WFTrackProvider(client, gameType, baseUrl, convertFactory);
  }
}
