/*
 * Dagger factory that builds a WFAuthProvider from four providers: an OkHttp client, two strings
 * for the game type and the base URL, and the converter factory for service responses. create only
 * wraps the providers, and each get call resolves all four and builds a new WFAuthProvider.
 */
package com.meldelix.words2.auth.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFAuthProvider_Factory implements Factory<WFAuthProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseURLProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFAuthProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseURLProvider = baseURLProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFAuthProvider get() {
    // The two String providers share a type, so swapping gameType and baseURL here or in create
    // still compiles but hands the base URL in as the game type.
    return new WFAuthProvider(clientProvider.get(), gameTypeProvider.get(), baseURLProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFAuthProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseURLProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFAuthProvider_Factory(clientProvider, gameTypeProvider, baseURLProvider, converterFactoryProvider);
  }
}
