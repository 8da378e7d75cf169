/*
 * Builds BundleManager for the graph from six providers: inventory manager, event bus, economy
 * repository, the bundle and economy EOS configs, and the ads manager. The factory holds only the
 * providers; the dependencies are resolved when get() runs, and the constructor call passes them
 * in the fixed order the BundleManager constructor expects.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BundleManager_Factory implements Factory<BundleManager> {
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<BundleEOSConfig> bundleEOSConfigProvider;
  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;
  private final Provider<AdsManager> adsManagerProvider;

  /**
   * Stores each provider unresolved, so creating the factory does not build any of the six
   * dependencies.
   */
  public BundleManager_Factory(Provider<InventoryManager> inventoryManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<BundleEOSConfig> bundleEOSConfigProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<AdsManager> adsManagerProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.bundleEOSConfigProvider = bundleEOSConfigProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public BundleManager get() {
    // Each get() asks all six providers for their values; the argument order must match
    // BundleManager's constructor, and the two EOS config providers have different types, so a
    // swap there would fail to compile.
    return new BundleManager(inventoryManagerProvider.get(), eventBusProvider.get(), economyRepositoryProvider.get(), bundleEOSConfigProvider.get(), economyEOSConfigProvider.get(), adsManagerProvider.get());
  }

  /**
   * Static entry point whose parameter order is the same as the constructor's.
   */
  public static Factory<BundleManager> create(Provider<InventoryManager> inventoryManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<BundleEOSConfig> bundleEOSConfigProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider, Provider<AdsManager> adsManagerProvider) {
    return new BundleManager_Factory(inventoryManagerProvider, eventBusProvider, economyRepositoryProvider, bundleEOSConfigProvider, economyEOSConfigProvider, adsManagerProvider);
  }
}
