/*
 * Dagger Factory for GetBadgeUserDatasForBadgeTypeUseCase: it stores four providers and, on each
 * get() call, draws one value from each and passes them to the use case constructor.
 */
package com.meldelix.wwf3.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetBadgeUserDatasForBadgeTypeUseCase_Factory
    implements Factory<GetBadgeUserDatasForBadgeTypeUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position tells them
   * apart: swapping them would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetBadgeUserDatasForBadgeTypeUseCase_Factory(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetBadgeUserDatasForBadgeTypeUseCase get() {
    // Argument order must match the constructor exactly: repository, leak monitor, then the
    // subscriber scheduler third and the observer scheduler fourth.
    return new GetBadgeUserDatasForBadgeTypeUseCase(
        badgeRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; no provider is called until get().
   */
  public static Factory<GetBadgeUserDatasForBadgeTypeUseCase> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetBadgeUserDatasForBadgeTypeUseCase_Factory(
        badgeRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
