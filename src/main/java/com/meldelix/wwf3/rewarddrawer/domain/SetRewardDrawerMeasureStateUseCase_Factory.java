/*
 * Builds SetRewardDrawerMeasureStateUseCase for dependency injection by holding one Provider per
 * constructor argument and calling each of them whenever an instance is requested. create is a
 * static entry point that wraps the same four providers in a new factory.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetRewardDrawerMeasureStateUseCase_Factory implements Factory<SetRewardDrawerMeasureStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  /**
   * The two Scheduler providers share a type, so the compiler would not catch them being swapped;
   * subscriber must come before observer, matching the use case constructor.
   */
  public SetRewardDrawerMeasureStateUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider, 
      Provider<RewardDrawerManager> rewardDrawerManagerProvider) {
      this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
      this.subscriberSchedulerProvider = subscriberSchedulerProvider;
      this.observerSchedulerProvider = observerSchedulerProvider;
      this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
  }

  /**
   * No caching here: each call asks every provider for a value and constructs a fresh use case.
   */
  @Override
  public SetRewardDrawerMeasureStateUseCase get() {
    return new SetRewardDrawerMeasureStateUseCase(
        memoryLeakMonitorProvider.get(), 
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get(), 
        rewardDrawerManagerProvider.get());
  }

  /**
   * Argument order mirrors the constructor, including subscriber scheduler before observer
   * scheduler.
   */
  public static Factory<SetRewardDrawerMeasureStateUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider) {
    return new SetRewardDrawerMeasureStateUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        rewardDrawerManagerProvider);
  }
}
