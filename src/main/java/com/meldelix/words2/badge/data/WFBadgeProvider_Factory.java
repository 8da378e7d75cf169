/*
 * Builds a new WFBadgeProvider on each get call from the current values of its four providers. The
 * provider class is annotated as a singleton, but this factory itself keeps no instance.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFBadgeProvider_Factory implements Factory<WFBadgeProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseURLProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFBadgeProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseURLProvider = baseURLProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFBadgeProvider get() {
    // The two String providers must go in this order, game type first and then base URL, to match
    // the constructor. Both have the same type, so swapping them would still compile.
    return new WFBadgeProvider(clientProvider.get(), gameTypeProvider.get(), baseURLProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFBadgeProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFBadgeProvider_Factory(clientProvider, gameTypeProvider, baseURLProvider, converterFactoryProvider);
  }
}
