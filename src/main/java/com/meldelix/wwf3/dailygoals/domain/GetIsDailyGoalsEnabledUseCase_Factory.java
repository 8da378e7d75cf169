/*
 * Produces a fresh GetIsDailyGoalsEnabledUseCase on every get(), taking the leak monitor, two
 * schedulers and the daily goals manager from their providers at the moment of the call.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import rx.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsDailyGoalsEnabledUseCase_Factory implements Factory<GetIsDailyGoalsEnabledUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Feeds the constructor's first Scheduler parameter, the one qualified scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Feeds the second Scheduler parameter, qualified scheduler_observer. Both fields share one
   * type, so a swap here or in get() would compile and silently exchange the two schedulers.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

  public GetIsDailyGoalsEnabledUseCase_Factory(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
  }

  @Override
  public GetIsDailyGoalsEnabledUseCase get() {
    // Argument order alone pairs each scheduler with its role, so it must match the constructor
    // exactly.
    return new GetIsDailyGoalsEnabledUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), dailyGoalsManagerProvider.get());
  }

  public static Factory<GetIsDailyGoalsEnabledUseCase> create(Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
    return new GetIsDailyGoalsEnabledUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, dailyGoalsManagerProvider);
  }
}
