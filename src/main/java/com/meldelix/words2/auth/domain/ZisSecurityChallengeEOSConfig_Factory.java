/*
 * Dagger factory for ZisSecurityChallengeEOSConfig that holds providers for EventBus and
 * EOSManager. get resolves both and builds a new config, whose constructor reads the optimization
 * at once. The static create just calls the constructor with the same two providers.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZisSecurityChallengeEOSConfig_Factory
    implements Factory<ZisSecurityChallengeEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public ZisSecurityChallengeEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ZisSecurityChallengeEOSConfig get() {
    // Nothing is cached here, so each get yields a separate instance with its own flag state.
    return new ZisSecurityChallengeEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<ZisSecurityChallengeEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new ZisSecurityChallengeEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
