/*
 * Dagger factory that builds a new ClaimableManager on every get() from the current values of its
 * inventory provider and repository providers.
 */
package com.meldelix.wfframework.claimable;

import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClaimableManager_Factory implements Factory<ClaimableManager> {
  private final Provider<WFInventoryProvider> inventoryProviderProvider;
  private final Provider<ClaimableRepository> repositoryProvider;

  public ClaimableManager_Factory(
      Provider<WFInventoryProvider> newInventoryProviderProvider,
      Provider<ClaimableRepository> newRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later inside
    // get().
    assert newInventoryProviderProvider != null;
    inventoryProviderProvider = newInventoryProviderProvider;
    assert newRepositoryProvider != null;
    repositoryProvider = newRepositoryProvider;
  }

  @Override
  public ClaimableManager get() {
    return new ClaimableManager(inventoryProviderProvider.get(), repositoryProvider.get());
  }

  public static Factory<ClaimableManager> create(
      Provider<WFInventoryProvider> newInventoryProviderProvider,
      Provider<ClaimableRepository> newRepositoryProvider) {
    // Only wraps the constructor, returning the factory typed as Factory<ClaimableManager>.
    return new ClaimableManager_Factory(newInventoryProviderProvider, newRepositoryProvider);
  }
}
