/*
 * Builds BundleEOSConfig for the graph from providers of the EOS manager, the exception logger and
 * the event bus. The providers are kept as given and resolved only when get() runs.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BundleEOSConfig_Factory implements Factory<BundleEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so the factory can exist before its dependencies
   * do.
   */
  public BundleEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BundleEOSConfig get() {
    // Resolves all three providers now and passes them in the constructor's order: EOS manager,
    // exception logger, event bus.
    return new BundleEOSConfig(eosManagerProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static Factory<BundleEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    return new BundleEOSConfig_Factory(eosManagerProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
