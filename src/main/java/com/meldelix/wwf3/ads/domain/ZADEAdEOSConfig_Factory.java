/*
 * Dagger factory for ZADEAdEOSConfig, built from EOSManager and EventBus providers. get pulls
 * fresh values and constructs a new config, so each call runs initialize and reads every
 * optimization again. create wraps the providers, and newZADEAdEOSConfig builds from ready values.
 */
package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZADEAdEOSConfig_Factory implements Factory<ZADEAdEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ZADEAdEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZADEAdEOSConfig get() {
    return provideInstance(eosManagerProvider, eventBusProvider);
  }

  public static ZADEAdEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Nothing is cached here, so any single instance must come from the caller's scoping.
    return new ZADEAdEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static ZADEAdEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ZADEAdEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  public static ZADEAdEOSConfig newZADEAdEOSConfig(EOSManager eosManager, EventBus eventBus) {
    return new ZADEAdEOSConfig(eosManager, eventBus);
  }
}
