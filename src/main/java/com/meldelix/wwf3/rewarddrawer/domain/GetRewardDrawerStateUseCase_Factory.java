/*
 * Dagger factory creating a new GetRewardDrawerStateUseCase per get() call, pulling the leak
 * monitor, both schedulers and the manager from their providers in the use case's constructor
 * order.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRewardDrawerStateUseCase_Factory implements Factory<GetRewardDrawerStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Passed third to the constructor, into the parameter qualified scheduler_subscriber;
   * observerSchedulerProvider fills the fourth, and since both are Provider<Scheduler>, swapping
   * them would still compile unnoticed.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public GetRewardDrawerStateUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
  }

  @Override
  public GetRewardDrawerStateUseCase get() {  
    // Nothing is cached, so every call builds a separate use case and re-queries each provider.
    return new GetRewardDrawerStateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), rewardDrawerManagerProvider.get());
  }

  /**
   * Parameter order mirrors the constructor, with the manager provider last rather than first as
   * in the data-updated factory.
   */
  public static Factory<GetRewardDrawerStateUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    return new GetRewardDrawerStateUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rewardDrawerManagerProvider);
  }
}
