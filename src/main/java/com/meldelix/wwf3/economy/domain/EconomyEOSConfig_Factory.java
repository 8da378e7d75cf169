/*
 * Dagger factory that builds an EconomyEOSConfig from six providers. Each get call pulls a value
 * from every provider and runs the constructor, so each call yields a new instance that has
 * already loaded the economy sources. Keeping a single shared instance is left to whatever uses
 * this factory. create is a static shorthand for the constructor.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyEOSConfig_Factory implements Factory<EconomyEOSConfig> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EconomyEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.economyGooglePlayManagerProvider = economyGooglePlayManagerProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EconomyEOSConfig get() {
    // Arguments follow the constructor's parameter order; the EventBus goes second and is passed
    // on to the superclass.
    return new EconomyEOSConfig(
        eosManagerProvider.get(),
        eventBusProvider.get(),
        economyRepositoryProvider.get(),
        economyGooglePlayManagerProvider.get(),
        gameVersionManagerProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Returns the new factory typed as the Factory interface, storing the providers as given.
   */
  public static Factory<EconomyEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EconomyEOSConfig_Factory(eosManagerProvider, eventBusProvider, economyRepositoryProvider, economyGooglePlayManagerProvider, gameVersionManagerProvider, exceptionLoggerProvider);
  }
}
