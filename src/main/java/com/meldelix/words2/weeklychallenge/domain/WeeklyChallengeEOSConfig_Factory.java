/*
 * Dagger factory that builds WeeklyChallengeEOSConfig from an EOSManager provider and an EventBus
 * provider, resolving both only when get() is called.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeEOSConfig_Factory implements Factory<WeeklyChallengeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public WeeklyChallengeEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public WeeklyChallengeEOSConfig get() {
    // Each call builds a new config whose constructor reads the optimization right away; the
    // @Singleton scope is not applied in this factory.
    return new WeeklyChallengeEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<WeeklyChallengeEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new WeeklyChallengeEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
