/*
 * Dagger factory for W3BadgeEOSConfig. Each get() asks the EOSManager and EventBus providers for
 * an instance and constructs a new config, which reads its filter flag during construction.
 */
package com.meldelix.wwf3.badge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3BadgeEOSConfig_Factory implements Factory<W3BadgeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3BadgeEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W3BadgeEOSConfig get() {
    // Argument order follows the constructor: the manager first, then the event bus.
    return new W3BadgeEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W3BadgeEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    // Only wraps the two providers; nothing is resolved until get() is called.
    return new W3BadgeEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
