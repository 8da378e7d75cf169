/*
 * Builds ReactFriendsEOSConfig objects from two providers: every get() call pulls one EOSManager
 * and one EventBus and passes them to the config's constructor in that order.
 */
package com.meldelix.words2.reactdialog.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReactFriendsEOSConfig_Factory implements Factory<ReactFriendsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public ReactFriendsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReactFriendsEOSConfig get() {
    // Constructs a new config on each call, so sharing one instance is up to whoever holds this
    // factory.
    return new ReactFriendsEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<ReactFriendsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ReactFriendsEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
