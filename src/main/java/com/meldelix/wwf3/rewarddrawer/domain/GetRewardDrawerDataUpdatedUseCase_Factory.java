/*
 * Dagger factory that builds a fresh GetRewardDrawerDataUpdatedUseCase on every get() call,
 * reading each dependency from its provider at that moment; create() wraps the four providers in a
 * new factory.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRewardDrawerDataUpdatedUseCase_Factory implements Factory<GetRewardDrawerDataUpdatedUseCase> {
  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position tells them
   * apart; this one fills the third constructor argument, qualified scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetRewardDrawerDataUpdatedUseCase_Factory(Provider<RewardDrawerManager> rewardDrawerManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetRewardDrawerDataUpdatedUseCase get() {  
    // No result is cached: each call yields a new use case and calls get() on all four providers
    // again, in constructor argument order.
    return new GetRewardDrawerDataUpdatedUseCase(rewardDrawerManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Arguments must follow the constructor's order; swapping the two scheduler providers still
   * compiles but hands each scheduler to the other slot.
   */
  public static Factory<GetRewardDrawerDataUpdatedUseCase> create(Provider<RewardDrawerManager> rewardDrawerManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    return new GetRewardDrawerDataUpdatedUseCase_Factory(rewardDrawerManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
