/*
 * Dagger factory that creates a new GetShouldShowRewardDrawerNotificationBadgeUseCase on every
 * get() call, taking the leak monitor, two schedulers and the manager from providers in the use
 * case's constructor order.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetShouldShowRewardDrawerNotificationBadgeUseCase_Factory implements Factory<GetShouldShowRewardDrawerNotificationBadgeUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Its value is passed third, into the parameter qualified scheduler_subscriber; because
   * observerSchedulerProvider has the same type, reordering the two would compile and silently
   * swap the schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public GetShouldShowRewardDrawerNotificationBadgeUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
  }

  @Override
  public GetShouldShowRewardDrawerNotificationBadgeUseCase get() {  
    // No caching: each call builds a separate instance and calls get() on all four providers
    // again.
    return new GetShouldShowRewardDrawerNotificationBadgeUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), rewardDrawerManagerProvider.get());
  }

  /**
   * Static convenience that only calls the constructor; the provider order must stay identical to
   * it.
   */
  public static Factory<GetShouldShowRewardDrawerNotificationBadgeUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    return new GetShouldShowRewardDrawerNotificationBadgeUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rewardDrawerManagerProvider);
  }
}
