/*
 * Dagger factory for the inventory table binding. get() resolves ILocalStorage from its provider
 * first, then passes it to the module method.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the local storage for its inventory table on each get().
 */
public final class InventoryDxModule_ProvideInventoryDatabaseStorageFactory implements Factory<InventoryDatabaseStorage> {
  private final InventoryDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public InventoryDxModule_ProvideInventoryDatabaseStorageFactory(InventoryDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public InventoryDatabaseStorage get() {
    // The module returns localStorage.getInventoryStorage() as is. A null result throws here with
    // the message below instead of reaching an injection site.
    return Preconditions.checkNotNull(module.provideInventoryDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. Both arguments are stored without checks.
   */
  public static Factory<InventoryDatabaseStorage> create(InventoryDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new InventoryDxModule_ProvideInventoryDatabaseStorageFactory(module, localStorageProvider);
  }
}
