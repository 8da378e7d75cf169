/*
 * Builds a CoopRepository for Dagger from seven dependencies: the CoopZoomProvider, the
 * W3CoopProvider, W3CoopStorage, buzz stats, the CoopEOSConfig, a log helper and a relay of
 * CoopMessage. The factory holds only Provider handles and resolves all seven when get is called,
 * so nothing is fetched at construction. create and the public constructor are two ways of making
 * the same factory.
 */
package com.meldelix.wwf3.coop.data;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopRepository_Factory implements Factory<CoopRepository> {
  private final Provider<CoopZoomProvider> coopZoomProviderProvider;
  private final Provider<W3CoopProvider> providerProvider;
  private final Provider<W3CoopStorage> coopStorageProvider;
  private final Provider<W2BuzzStatsProvider> statsProviderProvider;
  private final Provider<CoopEOSConfig> configProvider;
  private final Provider<CoopZLogHelper> coopZLogHelperProvider;
  /**
   * Requests the same relay type, a PublishRelay of CoopMessage, that CoopZoomProvider_Factory
   * asks for.
   */
  private final Provider<PublishRelay<CoopMessage>> networkRelayProvider;

  public CoopRepository_Factory(Provider<CoopZoomProvider> coopZoomProviderProvider, Provider<W3CoopProvider> providerProvider, Provider<W3CoopStorage> coopStorageProvider, Provider<W2BuzzStatsProvider> statsProviderProvider, Provider<CoopEOSConfig> configProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<PublishRelay<CoopMessage>> networkRelayProvider) {
    this.coopZoomProviderProvider = coopZoomProviderProvider;
    this.providerProvider = providerProvider;
    this.coopStorageProvider = coopStorageProvider;
    this.statsProviderProvider = statsProviderProvider;
    this.configProvider = configProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.networkRelayProvider = networkRelayProvider;
  }

  @Override
  public CoopRepository get() {
    // Each call asks every provider in turn, in constructor order, and passes the results
    // positionally. A reordered argument list would fail to compile only because each parameter
    // has a distinct type.
    return new CoopRepository(coopZoomProviderProvider.get(), providerProvider.get(), coopStorageProvider.get(), statsProviderProvider.get(), configProvider.get(), coopZLogHelperProvider.get(), networkRelayProvider.get());
  }

  public static Factory<CoopRepository> create(Provider<CoopZoomProvider> coopZoomProviderProvider, Provider<W3CoopProvider> providerProvider, Provider<W3CoopStorage> coopStorageProvider, Provider<W2BuzzStatsProvider> statsProviderProvider, Provider<CoopEOSConfig> configProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<PublishRelay<CoopMessage>> networkRelayProvider) {
    return new CoopRepository_Factory(coopZoomProviderProvider, providerProvider, coopStorageProvider, statsProviderProvider, configProvider, coopZLogHelperProvider, networkRelayProvider);
  }
}
