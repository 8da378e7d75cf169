/*
 * Dagger factory for MysteryBoxEOSConfig. Each get call asks the four providers for their values
 * and constructs a new config with them. Construction registers the config for EOS assignment
 * events and loads the configs right away. Whether one instance is shared is decided by whoever
 * calls get, not by this class. The asserts reject null providers only when assertions are
 * enabled.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxEOSConfig_Factory implements Factory<MysteryBoxEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MysteryBoxEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;  assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  assert gsonProvider != null;
    this.gsonProvider = gsonProvider;  assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public final MysteryBoxEOSConfig get() {
    // The arguments follow the constructor order: EOS manager, event bus, Gson, exception logger.
    return new MysteryBoxEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<MysteryBoxEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MysteryBoxEOSConfig_Factory(eosManagerProvider, eventBusProvider, gsonProvider, exceptionLoggerProvider);
  }
}
