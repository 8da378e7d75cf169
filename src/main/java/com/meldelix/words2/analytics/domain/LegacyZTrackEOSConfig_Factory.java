/*
 * Dagger factory for LegacyZTrackEOSConfig. It holds providers for the EOS manager and the event
 * bus, and each get() resolves both and constructs a new config.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegacyZTrackEOSConfig_Factory implements Factory<LegacyZTrackEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public LegacyZTrackEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LegacyZTrackEOSConfig get() {
    // The manager comes first, then the event bus, as in the config's constructor.
    return new LegacyZTrackEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<LegacyZTrackEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new LegacyZTrackEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
