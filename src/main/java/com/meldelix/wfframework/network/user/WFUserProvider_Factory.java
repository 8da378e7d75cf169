/*
 * Dagger factory for WFUserProvider. It holds providers for the OkHttp client, game type, base URL
 * and converter factory, and reads them only when get() runs. Each get() passes fresh values to
 * the constructor and returns a new WFUserProvider, since no instance is kept.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFUserProvider_Factory implements Factory<WFUserProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFUserProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFUserProvider get() {
    // The game type and base URL are both Strings and differ only by position; their order must
    // match the constructor's.
    return new WFUserProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<WFUserProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFUserProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
