/*
 * Builds WFSessionProvider for dependency injection from five Providers, one per constructor
 * argument: the OkHttp client, the game type and base URL strings, the converter factory and the
 * ConfigManager. get() resolves all five and constructs a provider; create wraps a set of
 * Providers, and newWFSessionProvider builds from ready instances.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Two Provider<String> fields share a type, so gameTypeProvider and baseUrlProvider must be
   * passed in the constructor's order; swapping them still compiles but gives the provider the
   * wrong values.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public WFSessionProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Each call resolves every Provider again and returns a new WFSessionProvider; this factory
   * keeps no instance.
   */
  @Override
  public WFSessionProvider get() {
    return provideInstance(
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        converterFactoryProvider,
        configManagerProvider);
  }

  public static WFSessionProvider provideInstance(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Argument order matches the WFSessionProvider constructor, with the game type before the base
    // URL.
    return new WFSessionProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get(),
        configManagerProvider.get());
  }

  public static WFSessionProvider_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new WFSessionProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, configManagerProvider);
  }

  /**
   * Skips the Provider layer for callers that already hold the dependencies.
   */
  public static WFSessionProvider newWFSessionProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory converterFactory,
      ConfigManager configManager) {
    return new WFSessionProvider(
        okHttpClient,
        gameType,
        baseUrl,
        converterFactory,
        configManager);
  }
}
