/*
 * Builds a new DiscoverEOSConfig on each get() from four providers, which are asked in constructor
 * order: the EOS manager, the event bus, the application and the tablet flag. Nothing is obtained
 * until get() runs.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscoverEOSConfig_Factory implements Factory<DiscoverEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2Application> contextProvider;
  /**
   * The tablet flag comes as a Boolean from its own provider, so the graph supplies it and this
   * factory does not work it out.
   */
  private final Provider<Boolean> isTabletProvider;

  public DiscoverEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> contextProvider, Provider<Boolean> isTabletProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public DiscoverEOSConfig get() {
    return new DiscoverEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), contextProvider.get(), isTabletProvider.get());
  }

  /**
   * Takes the same four providers, in the same order, as the constructor.
   */
  public static Factory<DiscoverEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> contextProvider, Provider<Boolean> isTabletProvider) {
    return new DiscoverEOSConfig_Factory(eosManagerProvider, eventBusProvider, contextProvider, isTabletProvider);
  }
}
