/*
 * Builds a WFChallengeProvider for Dagger from four injected providers: an OkHttp client, a game
 * type, an endpoint and a WFServiceConverterFactory. Each get() pulls a value from every provider
 * and constructs a new WFChallengeProvider.
 */
package com.meldelix.wfframework.challenge.network;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFChallengeProvider_Factory implements Factory<WFChallengeProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> endPointProvider;
  private final Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;

  public WFChallengeProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> endPointProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.endPointProvider = endPointProvider;
    this.wfServiceConverterFactoryProvider = wfServiceConverterFactoryProvider;
  }

  @Override
  public WFChallengeProvider get() {
    // Argument order must match the WFChallengeProvider constructor. gameType and endPoint are
    // both Strings, so swapping them would compile yet pass each value in the other's place.
    return new WFChallengeProvider(clientProvider.get(), gameTypeProvider.get(), endPointProvider.get(), wfServiceConverterFactoryProvider.get());
  }

  /**
   * Only stores the providers, so nothing is fetched until get() is called.
   */
  public static Factory<WFChallengeProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> endPointProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    return new WFChallengeProvider_Factory(clientProvider, gameTypeProvider, endPointProvider, wfServiceConverterFactoryProvider);
  }
}
