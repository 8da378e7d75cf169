/*
 * Dagger factory for RefreshInventoryItemsUseCase. Each get() draws the inventory manager, the
 * leak monitor and both schedulers from their providers and passes them to the use case
 * constructor. The MembersInjector then completes injection on the new instance. create is a
 * static wrapper around the constructor that takes the same five arguments.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class RefreshInventoryItemsUseCase_Factory
    implements Factory<RefreshInventoryItemsUseCase> {
  private final MembersInjector<RefreshInventoryItemsUseCase> membersInjector;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public RefreshInventoryItemsUseCase_Factory(
      MembersInjector<RefreshInventoryItemsUseCase> membersInjector,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These null checks are plain Java asserts, which do nothing unless assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public RefreshInventoryItemsUseCase get() {
    // Provider values are fetched in the constructor's argument order on every call, so each get()
    // yields a new use case. The two Scheduler providers are distinct and must be passed
    // subscriber first, then observer.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RefreshInventoryItemsUseCase(
            inventoryManagerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Returns the new factory as the Factory interface type rather than the concrete class.
   */
  public static Factory<RefreshInventoryItemsUseCase> create(
      MembersInjector<RefreshInventoryItemsUseCase> membersInjector,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new RefreshInventoryItemsUseCase_Factory(
        membersInjector,
        inventoryManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
