/*
 * Supplies W2ContactsEOSConfig instances to Dagger from two providers, one for the EOS manager and
 * one for the event bus; create only wraps them, and nothing is resolved until get is called.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2ContactsEOSConfig_Factory implements Factory<W2ContactsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public W2ContactsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2ContactsEOSConfig get() {
    // Both providers are read on each call in constructor order, EOS manager then event bus, so
    // each call builds a fresh config from their current values.
    return new W2ContactsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W2ContactsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new W2ContactsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
