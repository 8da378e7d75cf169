/*
 * Dagger factory for MatchOfTheDayEOSConfig that holds six providers and resolves none of them at
 * construction. Each get call asks every provider once and passes the results to a new config, so
 * repeated calls do not share one config unless the caller keeps it.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayEOSConfig_Factory implements Factory<MatchOfTheDayEOSConfig> {
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The providers are stored one field each, in the same order the config constructor takes its
   * parameters.
   */
  public MatchOfTheDayEOSConfig_Factory(Provider<Words2Application> words2ApplicationProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public MatchOfTheDayEOSConfig get() {
    // The arguments are positional. All six types differ, so putting two of them out of order
    // fails to compile rather than wiring the wrong dependency.
    return new MatchOfTheDayEOSConfig(words2ApplicationProvider.get(), economyConfigProvider.get(), inventoryManagerProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get(), eventBusProvider.get());
  }

  public static Factory<MatchOfTheDayEOSConfig> create(Provider<Words2Application> words2ApplicationProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventBus> eventBusProvider) {
    // create mirrors the constructor and adds no logic, so the two stay interchangeable for
    // callers.
    return new MatchOfTheDayEOSConfig_Factory(words2ApplicationProvider, economyConfigProvider, inventoryManagerProvider, eosManagerProvider, exceptionLoggerProvider, eventBusProvider);
  }
}
