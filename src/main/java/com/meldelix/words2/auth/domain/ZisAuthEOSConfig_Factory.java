/*
 * Dagger factory for ZisAuthEOSConfig that holds providers for EventBus and EOSManager. Each get
 * resolves both providers and calls the constructor, which runs initialize immediately. Every get
 * builds a new instance, since this class does no caching.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZisAuthEOSConfig_Factory implements Factory<ZisAuthEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public ZisAuthEOSConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public ZisAuthEOSConfig get() {
    // The providers are passed in the constructor's parameter order.
    return new ZisAuthEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<ZisAuthEOSConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new ZisAuthEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
