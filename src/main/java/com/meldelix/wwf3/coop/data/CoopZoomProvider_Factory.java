/*
 * Builds a CoopZoomProvider for Dagger from a Words2ZoomController, the CoopEOSConfig, a log
 * helper, a PublishRelay of CoopMessage and a Gson instance. Only Provider handles are stored;
 * each get call resolves all five and constructs a new CoopZoomProvider with them.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopZoomProvider_Factory implements Factory<CoopZoomProvider> {
  private final Provider<Words2ZoomController> zoomControllerProvider;
  /**
   * Named for EOS grouping but typed as CoopEOSConfig, the same config type that the repository
   * and W3CoopProvider factories request.
   */
  private final Provider<CoopEOSConfig> eosGroupingConfigProvider;
  private final Provider<CoopZLogHelper> coopZLogHelperProvider;
  private final Provider<PublishRelay<CoopMessage>> messageRelayProvider;
  private final Provider<Gson> gsonProvider;

  public CoopZoomProvider_Factory(Provider<Words2ZoomController> zoomControllerProvider, Provider<CoopEOSConfig> eosGroupingConfigProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<PublishRelay<CoopMessage>> messageRelayProvider, Provider<Gson> gsonProvider) {
    this.zoomControllerProvider = zoomControllerProvider;
    this.eosGroupingConfigProvider = eosGroupingConfigProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.messageRelayProvider = messageRelayProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoopZoomProvider get() {
    // The five providers are resolved in constructor order. Their types are all distinct, so a
    // misordered argument list fails to compile.
    return new CoopZoomProvider(zoomControllerProvider.get(), eosGroupingConfigProvider.get(), coopZLogHelperProvider.get(), messageRelayProvider.get(), gsonProvider.get());
  }

  public static Factory<CoopZoomProvider> create(Provider<Words2ZoomController> zoomControllerProvider, Provider<CoopEOSConfig> eosGroupingConfigProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<PublishRelay<CoopMessage>> messageRelayProvider, Provider<Gson> gsonProvider) {
    return new CoopZoomProvider_Factory(zoomControllerProvider, eosGroupingConfigProvider, coopZLogHelperProvider, messageRelayProvider, gsonProvider);
  }
}
