/*
 * Dagger factory that takes four providers and makes a GetIAPPurchaseFlowUseCase from one value of
 * each on every call, with no caching.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds a new GetIAPPurchaseFlowUseCase on each get(); the constructor is package-private, so graphs outside this
 * package build it through here.
 */
public final class GetIAPPurchaseFlowUseCase_Factory implements Factory<GetIAPPurchaseFlowUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only position separates
   * subscribe from observe; swapping them compiles but runs work and delivers results on the wrong
   * schedulers.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;

  public GetIAPPurchaseFlowUseCase_Factory(Provider<EconomyManager> economyManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public GetIAPPurchaseFlowUseCase get() {
    // The order is economy manager, leak monitor, subscribe scheduler, observe scheduler; every
    // get() queries all four providers before the use case exists.
    return new GetIAPPurchaseFlowUseCase(economyManagerProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  /**
   * Static wrapper; it resolves nothing until get() is called.
   */
  public static Factory<GetIAPPurchaseFlowUseCase> create(Provider<EconomyManager> economyManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider) {
    return new GetIAPPurchaseFlowUseCase_Factory(economyManagerProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }
}
