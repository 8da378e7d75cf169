/*
 * Dagger factory for WFLeaderboardProvider, the network client that LeaderboardRepository calls;
 * each get() resolves an HTTP client, a game type string, a base URL string and a converter
 * factory and builds a new provider from them.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFLeaderboardProvider_Factory implements Factory<WFLeaderboardProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFLeaderboardProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFLeaderboardProvider get() {
    // The game type and base URL providers have the same type, Provider<String>, so swapping them
    // here or in create() still compiles but builds a client with the two values exchanged; keep
    // the constructor's order.
    return new WFLeaderboardProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  public static Factory<WFLeaderboardProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFLeaderboardProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
