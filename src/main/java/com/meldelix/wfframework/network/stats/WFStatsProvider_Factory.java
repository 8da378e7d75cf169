/*
 * Dagger factory that builds a WFStatsProvider from four providers. Each get() asks every provider
 * for a value, in constructor order: client, game type, base URL, converter factory. It then
 * constructs the object. The factory keeps no instance, so every get() returns a new
 * WFStatsProvider.
 */
package com.meldelix.wfframework.network.stats;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFStatsProvider_Factory implements Factory<WFStatsProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public WFStatsProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFStatsProvider get() {
    // The two String providers are told apart only by position, so swapping them would pass the
    // base URL as the game type.
    return new WFStatsProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<WFStatsProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFStatsProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
