/*
 * Builds ClaimClaimableItemUseCase instances for Dagger. get() first calls the constructor with
 * one value from each of the four Providers. It then runs the MembersInjector on the new object,
 * so any injected fields or methods are filled after construction. A new use case is produced on
 * every call.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClaimClaimableItemUseCase_Factory implements Factory<ClaimClaimableItemUseCase> {
  private final MembersInjector<ClaimClaimableItemUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Both scheduler Providers have the type Provider<Scheduler>, so the compiler cannot catch them
   * being swapped. The subscriber one must stay before the observer one in the constructor call
   * below, matching the use case's parameter order.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<EconomyManager> economyManagerProvider;

  public ClaimClaimableItemUseCase_Factory(MembersInjector<ClaimClaimableItemUseCase> membersInjector, Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert monitorProvider != null;
    this.monitorProvider = monitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public final ClaimClaimableItemUseCase get() {
      return MembersInjectors.injectMembers(membersInjector, new ClaimClaimableItemUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), economyManagerProvider.get()));
    }

  /**
   * Static shortcut for the constructor that returns only the Factory interface.
   */
  public static Factory<ClaimClaimableItemUseCase> create(MembersInjector<ClaimClaimableItemUseCase> membersInjector, Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<EconomyManager> economyManagerProvider) {
    return new ClaimClaimableItemUseCase_Factory(membersInjector, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, economyManagerProvider);
  }
}
