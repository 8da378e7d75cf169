/*
 * Dagger factory that constructs a new EconomyGooglePlayManager on each get(), taking one value
 * from each of eight providers: the Google Play and economy repositories, user center, Facebook
 * manager, event bus, exception logger, install tracker and inventory manager. Nothing is cached
 * here, so repeated calls to get() yield distinct managers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  /**
   * Each field holds a provider rather than a value, so dependencies are fetched at get() time,
   * not when the factory is created.
   */
  private final Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;
  /**
   * The inventory manager also reaches EconomyManager through its own provider in
   * EconomyManager_Factory; each factory asks its provider separately.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  public EconomyGooglePlayManager_Factory(Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<InventoryManager> inventoryManagerProvider) {
    this.economyGooglePlayRepositoryProvider = economyGooglePlayRepositoryProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.installTrackerProvider = installTrackerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public EconomyGooglePlayManager get() {
    // All eight providers are queried, in constructor parameter order, before the manager is
    // built; a provider that throws leaves no partly built manager behind.
    return new EconomyGooglePlayManager(economyGooglePlayRepositoryProvider.get(), economyRepositoryProvider.get(), userCenterProvider.get(), facebookManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), installTrackerProvider.get(), inventoryManagerProvider.get());
  }

  /**
   * Static entry that wraps the given providers without calling any of them, so no dependency is
   * resolved until get() runs.
   */
  public static Factory<EconomyGooglePlayManager> create(Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<InventoryManager> inventoryManagerProvider) {
    return new EconomyGooglePlayManager_Factory(economyGooglePlayRepositoryProvider, economyRepositoryProvider, userCenterProvider, facebookManagerProvider, eventBusProvider, exceptionLoggerProvider, installTrackerProvider, inventoryManagerProvider);
  }
}
