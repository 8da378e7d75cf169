/*
 * Dagger factory that builds a new W2LapserInviteEOSConfig on each get() from an EOSManager
 * provider and an EventBus provider, holding no instance of its own.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2LapserInviteEOSConfig_Factory implements Factory<W2LapserInviteEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public W2LapserInviteEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2LapserInviteEOSConfig get() {
    // Each call resolves both providers again and passes them in the constructor's order, EOS
    // manager first and event bus second.
    return new W2LapserInviteEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2LapserInviteEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2LapserInviteEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
