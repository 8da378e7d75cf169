/*
 * Produces a fresh GetDailyGoalsChallengeUseCase on every get(), fetching the leak monitor, the
 * two schedulers and the daily goals manager from their providers at call time.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDailyGoalsChallengeUseCase_Factory implements Factory<GetDailyGoalsChallengeUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the constructor's first Scheduler parameter, the one qualified scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Feeds the second Scheduler parameter, qualified scheduler_observer. As both fields hold the
   * same type, swapping them here or in get() would still compile but hand the use case the other
   * scheduler in each slot.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

  public GetDailyGoalsChallengeUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
  }

  @Override
  public GetDailyGoalsChallengeUseCase get() {
    // Argument order is the only thing pairing each scheduler with its role, so it must stay in
    // step with the constructor.
    return new GetDailyGoalsChallengeUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), dailyGoalsManagerProvider.get());
  }

  public static Factory<GetDailyGoalsChallengeUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
    return new GetDailyGoalsChallengeUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyGoalsManagerProvider);
  }
}
