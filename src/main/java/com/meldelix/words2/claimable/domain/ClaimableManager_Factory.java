/*
 * A Dagger factory for ClaimableManager. It keeps providers of the inventory provider and of the
 * repository, and on each get() takes one of each to build a manager.
 */
package com.meldelix.words2.claimable.domain;

import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableManager_Factory implements Factory<ClaimableManager> {
  private final Provider<WFInventoryProvider> inventoryProviderProvider;

  private final Provider<ClaimableRepository> repositoryProvider;

  public ClaimableManager_Factory(
      Provider<WFInventoryProvider> inventoryProviderProvider,
      Provider<ClaimableRepository> repositoryProvider) {
    this.inventoryProviderProvider = inventoryProviderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClaimableManager get() {
    // Builds a new manager on each call and keeps none itself; the arguments go in inventory
    // provider, then repository order.
    return new ClaimableManager(inventoryProviderProvider.get(), repositoryProvider.get());
  }

  public static Factory<ClaimableManager> create(
      Provider<WFInventoryProvider> inventoryProviderProvider,
      Provider<ClaimableRepository> repositoryProvider) {
    return new ClaimableManager_Factory(inventoryProviderProvider, repositoryProvider);
  }
}
