/*
 * Dagger's provider for ReactNativeEOSConfig. Each get() resolves the manager and event bus
 * providers at that moment and builds a new config, which loads its flags in its constructor.
 * Keeping a single instance is up to the component that scopes this binding.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReactNativeEOSConfig_Factory implements Factory<ReactNativeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public ReactNativeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReactNativeEOSConfig get() {
    return new ReactNativeEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ReactNativeEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ReactNativeEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
