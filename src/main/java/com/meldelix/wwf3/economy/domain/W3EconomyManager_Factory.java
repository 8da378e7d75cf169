/*
 * Supplies W3EconomyManager instances through Dagger's Factory interface. The class holds thirteen
 * Providers, one for each constructor argument of W3EconomyManager. It stores them as given and
 * only reads them when get() runs. get() pulls one value from every provider and passes them
 * straight to the constructor. The factory keeps no built instance, so every get() call constructs
 * a fresh W3EconomyManager; any sharing or scoping has to come from whoever wraps or calls this
 * factory.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Callers can build it with the public constructor or with create(); both yield the same stateless
 * object that can be asked for managers any number of times.
 */
public final class W3EconomyManager_Factory implements Factory<W3EconomyManager> {
  /**
   * Each field holds a Provider rather than a resolved value, so a dependency is looked up only
   * when a manager is built, not when the factory itself is created.
   */
  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyProtocol> dependencyProtocolProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  /**
   * Only assigns references and calls no provider, so the factory can be built before any
   * dependency is available. The arguments are not checked for null, and a null provider fails
   * only later inside get().
   */
  public W3EconomyManager_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.economyGooglePlayManagerProvider = economyGooglePlayManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
  }

  @Override
  public W3EconomyManager get() {
    // Every provider is queried exactly once per call, top to bottom, in the same order as
    // W3EconomyManager's constructor parameters. That order matters if providers have side
    // effects. Because all thirteen parameter types differ, a swapped argument would not compile.
    // If any provider throws, the exception escapes and no manager is returned. For example, two
    // get() calls make 26 provider calls and two separate managers.
    return new W3EconomyManager(
        economyRepositoryProvider.get(),
        economyEOSConfigProvider.get(),
        inventoryManagerProvider.get(),
        bundleManagerProvider.get(),
        userPreferencesProvider.get(),
        economyGooglePlayManagerProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        dependencyManagerProvider.get(),
        dependencyProtocolProvider.get(),
        claimableManagerProvider.get(),
        customTileRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameter list and order as the constructor. It is typed to
   * return the Factory interface, so callers depend on the Factory contract rather than on this
   * class.
   */
  public static Factory<W3EconomyManager> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyEOSConfig> economyEOSConfigProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider) {
    // Passes the providers through unchanged and in the same positions, without querying any of
    // them, so nothing is resolved until get() is called.
    return new W3EconomyManager_Factory(
        economyRepositoryProvider,
        economyEOSConfigProvider,
        inventoryManagerProvider,
        bundleManagerProvider,
        userPreferencesProvider,
        economyGooglePlayManagerProvider,
        userCenterProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        dependencyManagerProvider,
        dependencyProtocolProvider,
        claimableManagerProvider,
        customTileRepositoryProvider);
  }
}
