/*
 * Supplies DailyDripManager instances to Dagger from ten providers spanning a context, economy,
 * inventory, users, the event bus, currency taxonomy, config and logging. create keeps the
 * providers, and each get resolves all ten in constructor order and builds a new manager. The
 * factory sits in the dailydrip.domain package while DailyDripManager itself is imported from
 * words2.economy.
 */
package com.meldelix.words2.dailydrip.domain;

import android.content.Context;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DailyDripManager_Factory implements Factory<DailyDripManager> {
  /**
   * A plain Context, where ConversationNotificationManager_Factory asks for Words2Application.
   */
  private final Provider<Context> contextProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  /**
   * Inventory comes from two packages: this repository from words2 and the manager below from
   * wwf3; the manager receives both.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private final Provider<ConfigManager> configManagerProvider;
  /**
   * This is the framework debugging-tools ExceptionLogger, not the words2 one the conversation
   * factories use; changing the import changes which binding the graph has to supply.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the ten providers; no dependency is created until get.
   */
  public DailyDripManager_Factory(Provider<Context> contextProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<InventoryRepository> inventoryRepositoryProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<IUserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.configManagerProvider = configManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public DailyDripManager get() {
    // A new manager on every call, built from whatever the ten providers return at that moment,
    // read left to right.
    return new DailyDripManager(contextProvider.get(), economyRepositoryProvider.get(), economyManagerProvider.get(), inventoryRepositoryProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get(), eventBusProvider.get(), currencyTaxonomyHelperProvider.get(), configManagerProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point; it only constructs the factory and resolves nothing.
   */
  public static Factory<DailyDripManager> create(Provider<Context> contextProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<InventoryRepository> inventoryRepositoryProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<IUserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<ConfigManager> configManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new DailyDripManager_Factory(contextProvider, economyRepositoryProvider, economyManagerProvider, inventoryRepositoryProvider, inventoryManagerProvider, userCenterProvider, eventBusProvider, currencyTaxonomyHelperProvider, configManagerProvider, exceptionLoggerProvider);
  }
}
