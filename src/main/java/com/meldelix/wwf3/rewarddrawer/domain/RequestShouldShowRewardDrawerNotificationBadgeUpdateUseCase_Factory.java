package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger factory: each get() resolves every provider again and constructs a new use case; no
 * instance is kept between calls.
 */
public final class RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory implements Factory<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  public RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
  }

  @Override
  public RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase get() {  
    // Arguments are matched by position only, so this order must follow the constructor's. The
    // manager goes last, and the subscriber provider fills the defaultObserverScheduler slot.
    return new RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), rewardDrawerManagerProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is fetched or built until get() runs.
   */
  public static Factory<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider) {  
    return new RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, rewardDrawerManagerProvider);
  }
}
