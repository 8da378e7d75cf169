/*
 * Dagger factory for EconomyManager, the widest of these factories: thirteen providers, each
 * fetched once per get() and passed in the constructor's parameter order. Among them are
 * EconomyEOSConfig and EconomyGooglePlayManager, which have their own factories in this package,
 * so one get() here may cascade into building those objects as well, depending on how the
 * providers are bound. Nothing is cached; each call returns a new manager.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EconomyManager_Factory implements Factory<EconomyManager> {
  private final Provider<EconomyRepository> repositoryProvider;
  /**
   * Both this config and this factory's own googlePlayManagerProvider draw on
   * EconomyGooglePlayManager; whether they end up sharing one instance depends on how that type is
   * bound.
   */
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * The event bus is also handed to the config and Google Play manager factories; each of them
   * makes its own call to its provider.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<DependencyProtocol> dependencyProtocolProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  /**
   * Custom tiles repository, last in the argument list; a new EconomyManager dependency must be
   * added in the same position here, in the constructor call and in create.
   */
  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  /**
   * Stores the providers only; none is called here, so building the factory never triggers
   * construction of the repository, managers or loggers.
   */
  public EconomyManager_Factory(Provider<EconomyRepository> repositoryProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<BundleManager> bundleManagerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyProtocol> dependencyProtocolProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<W2CustomTilesRepository> customTilesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
  }

  @Override
  public EconomyManager get() {
    // Thirteen get() calls run left to right before the constructor; all thirteen provider types
    // differ, so a swapped argument fails to compile rather than miswiring.
    return new EconomyManager(repositoryProvider.get(), economyConfigProvider.get(), inventoryManagerProvider.get(), bundleManagerProvider.get(), userPreferencesProvider.get(), googlePlayManagerProvider.get(), userCenterProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), dependencyManagerProvider.get(), dependencyProtocolProvider.get(), claimableManagerProvider.get(), customTilesRepositoryProvider.get());
  }

  /**
   * Static create mirrors the constructor and returns the Factory interface type, hiding the
   * concrete class from callers.
   */
  public static Factory<EconomyManager> create(Provider<EconomyRepository> repositoryProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<BundleManager> bundleManagerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyProtocol> dependencyProtocolProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<W2CustomTilesRepository> customTilesRepositoryProvider) {
    return new EconomyManager_Factory(repositoryProvider, economyConfigProvider, inventoryManagerProvider, bundleManagerProvider, userPreferencesProvider, googlePlayManagerProvider, userCenterProvider, eventBusProvider, exceptionLoggerProvider, dependencyManagerProvider, dependencyProtocolProvider, claimableManagerProvider, customTilesRepositoryProvider);
  }
}
