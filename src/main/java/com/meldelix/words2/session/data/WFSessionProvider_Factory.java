/*
 * Creates WFSessionProvider objects for Dagger from an HTTP client, two String values, a converter
 * factory and the config manager. Each get() reads all five providers and calls the constructor
 * with the results in declaration order; nothing is kept between calls.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.config.domain.ConfigManager;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider> {
  private final Provider<OkHttpClient> httpClientProvider;
  /**
   * gameTypeProvider and baseURLProvider share the type Provider<String>, so only their position
   * tells them apart. Swapping them in the constructor or in create() would still compile, but it
   * would pass the game type where the base URL is expected.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseURLProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;
  private final Provider<ConfigManager> configManagerProvider;

  public WFSessionProvider_Factory(Provider<OkHttpClient> httpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider, Provider<ConfigManager> configManagerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseURLProvider = baseURLProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public WFSessionProvider get() {
    // The game type goes second and the base URL third.
    return new WFSessionProvider(httpClientProvider.get(), gameTypeProvider.get(), baseURLProvider.get(), serviceConverterFactoryProvider.get(), configManagerProvider.get());
  }

  public static Factory<WFSessionProvider> create(Provider<OkHttpClient> httpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider, Provider<ConfigManager> configManagerProvider) {
    return new WFSessionProvider_Factory(httpClientProvider, gameTypeProvider, baseURLProvider, serviceConverterFactoryProvider, configManagerProvider);
  }
}
