/*
 * Dagger factory for WFXPromoProvider. It holds providers for the HTTP client, the game type, the
 * base URL and the service converter factory, and builds a new provider from their current values
 * on each get().
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wfframework.network.xpromo.WFXPromoProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFXPromoProvider_Factory implements Factory<WFXPromoProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * Two String providers sit side by side, and their order in the constructor decides which
   * becomes the game type and which the base URL. Swapping the arguments swaps the values without
   * any error.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFXPromoProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFXPromoProvider get() {
    // Arguments go to the constructor in the same order the providers are held.
    return new WFXPromoProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  public static Factory<WFXPromoProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFXPromoProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
