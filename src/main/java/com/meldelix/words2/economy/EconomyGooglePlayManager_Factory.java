/*
 * Builds EconomyGooglePlayManager instances for Dagger from eight Providers held in fields. The
 * constructor only stores the Providers. get() pulls one value from every Provider in a fixed
 * order and passes them straight to the EconomyGooglePlayManager constructor. Nothing is cached
 * here: each get() call constructs a fresh manager, so any single-instance behaviour has to come
 * from how this factory is wrapped by its caller.
 */
package com.meldelix.words2.economy;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can be used wherever a Provider of EconomyGooglePlayManager
 * is expected.
 */
public final class EconomyGooglePlayManager_Factory implements Factory<EconomyGooglePlayManager> {
  private final Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2InstallTracker> installTrackerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;

  /**
   * Asserts only run when the JVM has assertions enabled. Otherwise a null Provider is stored
   * silently and fails later with a NullPointerException when get() dereferences it.
   */
  public EconomyGooglePlayManager_Factory(Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<InventoryManager> inventoryManagerProvider) {
    assert googlePlayRepositoryProvider != null;
    this.googlePlayRepositoryProvider = googlePlayRepositoryProvider;
    assert economyRepositoryProvider != null;
    this.economyRepositoryProvider = economyRepositoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert installTrackerProvider != null;
    this.installTrackerProvider = installTrackerProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public final EconomyGooglePlayManager get() {
      // Argument order must match the EconomyGooglePlayManager constructor's parameter order; all
      // eight types differ, so a swap would fail to compile rather than misroute a dependency.
      // Each Provider's own scoping decides whether its value is shared or new.
      return new EconomyGooglePlayManager(googlePlayRepositoryProvider.get(), economyRepositoryProvider.get(), userCenterProvider.get(), facebookManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), installTrackerProvider.get(), inventoryManagerProvider.get());
    }

  /**
   * Static entry point equal to calling the constructor, returned as the Factory interface type so
   * callers do not depend on this concrete class.
   */
  public static Factory<EconomyGooglePlayManager> create(Provider<EconomyGooglePlayRepository> googlePlayRepositoryProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<InventoryManager> inventoryManagerProvider) {
    return new EconomyGooglePlayManager_Factory(googlePlayRepositoryProvider, economyRepositoryProvider, userCenterProvider, facebookManagerProvider, eventBusProvider, exceptionLoggerProvider, installTrackerProvider, inventoryManagerProvider);
  }
}
