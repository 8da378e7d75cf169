/*
 * Dagger factory that builds an InventoryRepository from six providers: the server inventory
 * provider, the inventory table, the pending-change storage, the changed-item relay, the row
 * mapper and the exception logger. Each get() pulls one value from every provider, in that order,
 * and passes them straight to the constructor. Whether a dependency is shared is therefore decided
 * by its provider, not here.
 */
package com.meldelix.words2.inventory.data;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new InventoryRepository on each get() from its providers.
 */
public final class InventoryRepository_Factory implements Factory<InventoryRepository> {
  private final Provider<WFInventoryProvider> providerProvider;
  private final Provider<InventoryDatabaseStorage> databaseStorageProvider;
  private final Provider<PendingInventoryStorage> pendingStorageProvider;
  private final Provider<Relay<String,String>> changeRelayProvider;
  private final Provider<InventoryItemMapper> itemMapperProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public InventoryRepository_Factory(Provider<WFInventoryProvider> providerProvider, Provider<InventoryDatabaseStorage> databaseStorageProvider, Provider<PendingInventoryStorage> pendingStorageProvider, Provider<Relay<String,String>> changeRelayProvider, Provider<InventoryItemMapper> itemMapperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Asserts run only when assertions are enabled in the runtime. Otherwise a null provider is
    // stored and fails later in get() with a NullPointerException.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert databaseStorageProvider != null;
    this.databaseStorageProvider = databaseStorageProvider;
    assert pendingStorageProvider != null;
    this.pendingStorageProvider = pendingStorageProvider;
    assert changeRelayProvider != null;
    this.changeRelayProvider = changeRelayProvider;
    assert itemMapperProvider != null;
    this.itemMapperProvider = itemMapperProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public InventoryRepository get() {
    // Builds a new repository on every call. Callers that need one shared repository must get it
    // through a scoped provider around this factory.
    return new InventoryRepository(providerProvider.get(), databaseStorageProvider.get(), pendingStorageProvider.get(), changeRelayProvider.get(), itemMapperProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, including its assert checks.
   */
  public static Factory<InventoryRepository> create(Provider<WFInventoryProvider> providerProvider, Provider<InventoryDatabaseStorage> databaseStorageProvider, Provider<PendingInventoryStorage> pendingStorageProvider, Provider<Relay<String,String>> changeRelayProvider, Provider<InventoryItemMapper> itemMapperProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new InventoryRepository_Factory(providerProvider, databaseStorageProvider, pendingStorageProvider, changeRelayProvider, itemMapperProvider, exceptionLoggerProvider);
  }
}
