/*
 * Builds a WFMoveProvider from an HTTP client, a game type string, a host address string and a
 * converter factory, all taken from providers. Each get() reads all four providers anew and builds
 * a new move provider, and create is a static shortcut for the constructor.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFMoveProvider_Factory implements Factory<WFMoveProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * Shares the type Provider<String> with the host provider below, so only argument position tells
   * the two apart.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> hostUrlProvider;
  private final Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;

  public WFMoveProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> hostUrlProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.hostUrlProvider = hostUrlProvider;
    this.wfServiceConverterFactoryProvider = wfServiceConverterFactoryProvider;
  }

  @Override
  public WFMoveProvider get() {
    // The game type must stay second and the host third: both are strings, so swapping them would
    // still compile and pass the game type where the host address is expected.
    return new WFMoveProvider(clientProvider.get(), gameTypeProvider.get(), hostUrlProvider.get(), wfServiceConverterFactoryProvider.get());
  }

  public static Factory<WFMoveProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> hostUrlProvider, Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider) {
    return new WFMoveProvider_Factory(clientProvider, gameTypeProvider, hostUrlProvider, wfServiceConverterFactoryProvider);
  }
}
