/*
 * Dagger Factory for ReconcileGamesEOSConfig, built from an EOS manager and an event bus.
 * Resolving it runs the config's constructor, which passes the bus to the base config and reads
 * the reconcile flags at once.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconcileGamesEOSConfig_Factory implements Factory<ReconcileGamesEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ReconcileGamesEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ReconcileGamesEOSConfig get() {
    // Builds a new config on every call, each with a fresh read of the optimization.
    return provideInstance(eosManagerProvider, eventBusProvider);
  }

  public static ReconcileGamesEOSConfig provideInstance(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ReconcileGamesEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static ReconcileGamesEOSConfig_Factory create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new ReconcileGamesEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  /**
   * Constructs directly from instances the caller already holds, with the same immediate flag
   * read.
   */
  public static ReconcileGamesEOSConfig newReconcileGamesEOSConfig(
      EOSManager eosManager, EventBus eventBus) {
    return new ReconcileGamesEOSConfig(eosManager, eventBus);
  }
}
