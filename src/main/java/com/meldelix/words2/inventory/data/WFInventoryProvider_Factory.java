/*
 * Dagger factory that builds a WFInventoryProvider from an HTTP client, two strings and a
 * converter factory, reading each provider afresh on every get().
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WFInventoryProvider on each get() from its providers.
 */
public final class WFInventoryProvider_Factory implements Factory<WFInventoryProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * Both this field and baseUrlProvider are Provider<String>, so the compiler cannot catch the two
   * being swapped. Each position must receive the right string binding.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFInventoryProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // These checks run only when assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFInventoryProvider get() {
    // Argument order follows the WFInventoryProvider constructor: client, game type, base URL,
    // converter factory.
    return new WFInventoryProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<WFInventoryProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFInventoryProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
