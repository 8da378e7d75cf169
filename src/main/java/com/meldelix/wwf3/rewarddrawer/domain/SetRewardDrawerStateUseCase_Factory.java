/*
 * Dagger factory producing a new SetRewardDrawerStateUseCase for every get() call, reading the
 * leak monitor, both schedulers and the manager from providers in constructor order.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetRewardDrawerStateUseCase_Factory implements Factory<SetRewardDrawerStateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the third constructor argument, qualified scheduler_subscriber, while
   * observerSchedulerProvider feeds the fourth; because they share one type, they are told apart
   * only by position.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public SetRewardDrawerStateUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
  }

  @Override
  public SetRewardDrawerStateUseCase get() {  
    // Each call returns a fresh instance and re-queries every provider; the drawer state itself is
    // not injected but passed later to buildUseCaseObservable.
    return new SetRewardDrawerStateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), rewardDrawerManagerProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order exactly; it only wraps the four providers.
   */
  public static Factory<SetRewardDrawerStateUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    return new SetRewardDrawerStateUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rewardDrawerManagerProvider);
  }
}
