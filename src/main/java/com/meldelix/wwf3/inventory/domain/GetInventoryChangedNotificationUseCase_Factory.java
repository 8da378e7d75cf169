/*
 * Dagger factory for GetInventoryChangedNotificationUseCase that stores one Provider per
 * constructor argument without calling them. Each get() then asks all four providers for values
 * and builds a new use case, so dependencies are resolved at that point. The static create() only
 * wraps the constructor.
 */
package com.meldelix.wwf3.inventory.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetInventoryChangedNotificationUseCase_Factory implements Factory<GetInventoryChangedNotificationUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer scheduler providers have the same type, so only their position
   * tells them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetInventoryChangedNotificationUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<InventoryRepository> inventoryRepositoryProvider) {  
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetInventoryChangedNotificationUseCase get() {  
    // Argument order must match the use case constructor: leak monitor, subscriber scheduler,
    // observer scheduler, repository.
    return new GetInventoryChangedNotificationUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), inventoryRepositoryProvider.get());
  }

  public static Factory<GetInventoryChangedNotificationUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<InventoryRepository> inventoryRepositoryProvider) {  
    return new GetInventoryChangedNotificationUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, inventoryRepositoryProvider);
  }
}
