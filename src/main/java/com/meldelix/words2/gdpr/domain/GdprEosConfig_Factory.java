/*
 * Supplies GdprEosConfig to Dagger. The constructor and create() only store the event bus and EOS
 * manager providers. Each get() reads both providers and passes their values to a new
 * GdprEosConfig, so nothing is cached and every call gives a fresh config.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprEosConfig_Factory implements Factory<GdprEosConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public GdprEosConfig_Factory(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GdprEosConfig get() {
    // The arguments must follow GdprEosConfig's constructor order, with the event bus first.
    return new GdprEosConfig(eventBusProvider.get(), eosManagerProvider.get());
  }

  public static Factory<GdprEosConfig> create(
      Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider) {
    return new GdprEosConfig_Factory(eventBusProvider, eosManagerProvider);
  }
}
