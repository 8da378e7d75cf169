/*
 * Builds WFGroupProvider from an OkHttp client, two strings and a converter factory. Each of these
 * is read from its provider on every get(), while the constructor and create() only store the four
 * providers.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFGroupProvider_Factory implements Factory<WFGroupProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * This provider and the base URL provider share the type String, so only argument order tells
   * the game type apart from the base URL. Swapping them at a call site would still compile.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;

  public WFGroupProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.wfServiceConverterFactoryProvider = wfServiceConverterFactoryProvider;
  }

  @Override
  public WFGroupProvider get() {
    // The order must match WFGroupProvider's constructor: client, game type, base URL, then
    // converter factory.
    return new WFGroupProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), wfServiceConverterFactoryProvider.get());
  }

  public static Factory<WFGroupProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    return new WFGroupProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, wfServiceConverterFactoryProvider);
  }
}
