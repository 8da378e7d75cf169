/*
 * Dagger Factory for NoTurnUXEOSConfig. get resolves the EOS manager and event bus providers and
 * constructs a config from them. create is a static shorthand for the constructor.
 */
package com.meldelix.words2.noturnux.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoTurnUXEOSConfig_Factory implements Factory<NoTurnUXEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public NoTurnUXEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NoTurnUXEOSConfig get() {
    // Every call builds a new instance; this factory keeps no cached config of its own.
    return new NoTurnUXEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<NoTurnUXEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new NoTurnUXEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
