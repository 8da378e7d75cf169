/*
 * Dagger factory that builds a new W2AfterTurnLapserEOSConfig on each get(), taking an EOSManager
 * and an EventBus from its two providers; the factory itself keeps no instance between calls.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2AfterTurnLapserEOSConfig_Factory implements Factory<W2AfterTurnLapserEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public W2AfterTurnLapserEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2AfterTurnLapserEOSConfig get() {
    // Both providers are asked again on every call, in the constructor's order: EOS manager, then
    // event bus.
    return new W2AfterTurnLapserEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2AfterTurnLapserEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2AfterTurnLapserEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
