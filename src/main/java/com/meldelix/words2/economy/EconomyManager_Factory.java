/*
 * Builds EconomyManager instances for Dagger from thirteen Providers, one per constructor
 * argument. The constructor only stores the Providers, and no dependency is resolved until get()
 * is called. At that point each Provider is asked once, in the listed order, and the results are
 * handed to a new EconomyManager. Because get() always calls new, repeated calls yield distinct
 * managers unless something else caches them. The dependencies mix services with plain values: a
 * Boolean flag and a SKU type from another package.
 */
package com.meldelix.words2.economy;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.dependency.DependencyManager;
import com.meldelix.words2.dependency.DependencyProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyManager_Factory implements Factory<EconomyManager> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  /**
   * This Provider supplies the Google Play manager, which has its own factory and eight
   * dependencies, so EconomyManager sits above it in the dependency graph.
   */
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * A bare Boolean flag rather than a service; which value it carries is decided by whatever
   * binding supplies this Provider.
   */
  private final Provider<Boolean> booleanProvider;
  private final Provider<DependencyManager> dependencyManagerProvider;
  private final Provider<DependencyProtocol> dependencyProtocolProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  /**
   * Fully qualified because the Words2Application imported above belongs to a different package,
   * and the simple name alone would resolve to that import.
   */
  private final Provider<com.meldelix.wwf3.Words2Application.WordsSku> skuProvider;

  /**
   * Each assert guards one Provider only when assertions are enabled. With them off, a null
   * Provider surfaces as a NullPointerException at the first get().
   */
  public EconomyManager_Factory(Provider<EconomyRepository> economyRepositoryProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Boolean> booleanProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyProtocol> dependencyProtocolProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<com.meldelix.wwf3.Words2Application.WordsSku> skuProvider) {
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert googlePlayManagerProvider != null;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameVersionManagerProvider != null;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert dependencyManagerProvider != null;
    this.dependencyManagerProvider = dependencyManagerProvider;
    assert dependencyProtocolProvider != null;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert skuProvider != null;
    this.skuProvider = skuProvider;
  }

  @Override
  public final EconomyManager get() {
      // Thirteen arguments in constructor order; the types are all distinct, so a reordering would
      // fail to compile. The Boolean flag is read afresh on every call, so each manager gets
      // whatever that Provider returns at that moment.
      return new EconomyManager(economyRepositoryProvider.get(), inventoryManagerProvider.get(), googlePlayManagerProvider.get(), userCenterProvider.get(), gameVersionManagerProvider.get(), eosManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), booleanProvider.get(), dependencyManagerProvider.get(), dependencyProtocolProvider.get(), claimableManagerProvider.get(), skuProvider.get());
    }

  /**
   * Static shortcut for the constructor that exposes only the Factory interface.
   */
  public static Factory<EconomyManager> create(Provider<EconomyRepository> economyRepositoryProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Boolean> booleanProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyProtocol> dependencyProtocolProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<com.meldelix.wwf3.Words2Application.WordsSku> skuProvider) {
    return new EconomyManager_Factory(economyRepositoryProvider, inventoryManagerProvider, googlePlayManagerProvider, userCenterProvider, gameVersionManagerProvider, eosManagerProvider, eventBusProvider, exceptionLoggerProvider, booleanProvider, dependencyManagerProvider, dependencyProtocolProvider, claimableManagerProvider, skuProvider);
  }
}
