/*
 * Dagger factory that stores providers for the EOS manager, the event bus and the application, and
 * only asks them for values inside get. Each get call builds a new MigrationEOSConfig.
 */
package com.meldelix.words2.migration.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationEOSConfig_Factory implements Factory<MigrationEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2Application> words2ApplicationProvider;

  public MigrationEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> words2ApplicationProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
  }

  @Override
  public MigrationEOSConfig get() {
    // The argument order is EOS manager, event bus, application, matching MigrationEOSConfig's
    // constructor. The three types differ, so a reorder fails to compile instead of miswiring.
    return new MigrationEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), words2ApplicationProvider.get());
  }

  public static Factory<MigrationEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> words2ApplicationProvider) {
    return new MigrationEOSConfig_Factory(eosManagerProvider, eventBusProvider, words2ApplicationProvider);
  }
}
