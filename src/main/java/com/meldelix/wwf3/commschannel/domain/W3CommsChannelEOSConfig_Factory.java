/*
 * Dagger factory that builds a new W3CommsChannelEOSConfig on each get() from four providers.
 * Because the constructor calls initialize, every instance built here reads the EOS optimization
 * and parses its variables at once. The factory keeps no instance, so any sharing of the config
 * comes from outside it.
 */
package com.meldelix.wwf3.commschannel.domain;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CommsChannelEOSConfig_Factory implements Factory<W3CommsChannelEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3CommsChannelEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {  
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W3CommsChannelEOSConfig get() {  
    // The providers are read in constructor order: eosManager, gson, exceptionLogger, eventBus.
    // Swapping two of them would fail to compile only if their types differ.
    return new W3CommsChannelEOSConfig(eosManagerProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  public static Factory<W3CommsChannelEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {  
    return new W3CommsChannelEOSConfig_Factory(eosManagerProvider, gsonProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
