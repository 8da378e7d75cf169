/*
 * Builds WFChallengeProvider objects for Dagger from an OkHttpClient, a game type, a base URL and
 * a WFServiceConverterFactory.
 */
package com.meldelix.words2.challenge.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFChallengeProvider_Factory implements Factory<WFChallengeProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only their order
   * tells them apart. Swapping them in the constructor or in create would still compile.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFChallengeProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFChallengeProvider get() {
    // Makes a new provider object per call from fresh get() results, in constructor order: client,
    // game type, base URL, converter factory.
    return new WFChallengeProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFChallengeProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFChallengeProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
