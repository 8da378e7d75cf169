/*
 * Produces WFInventoryProvider objects from injected providers of the OkHttp client, game type,
 * base URL and converter factory.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFInventoryProvider_Factory implements Factory<WFInventoryProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  /**
   * Its String value becomes the constructor's third argument.
   */
  private final Provider<String> baseURLProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFInventoryProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseURLProvider = baseURLProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFInventoryProvider get() {
    return new WFInventoryProvider(clientProvider.get(), gameTypeProvider.get(), baseURLProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static entry point that returns the factory as its Factory interface. Nothing is fetched from
   * the providers at this point.
   */
  public static Factory<WFInventoryProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFInventoryProvider_Factory(clientProvider, gameTypeProvider, baseURLProvider, converterFactoryProvider);
  }
}
