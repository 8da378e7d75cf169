/*
 * Dagger factory for GetAvatarBadgeImageForUserUseCase: it keeps four providers and, on each
 * get(), asks every provider for a value and passes the values to the use case constructor in the
 * order repository, leak monitor, subscriber scheduler, observer scheduler.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAvatarBadgeImageForUserUseCase_Factory implements Factory<GetAvatarBadgeImageForUserUseCase> {
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only argument order separates them; swapping
   * them still compiles but hands the observer scheduler to the subscriber slot.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetAvatarBadgeImageForUserUseCase_Factory(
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
  public GetAvatarBadgeImageForUserUseCase get() {
    // Every call makes a new use case and calls get() on each provider again, so nothing is cached
    // here.
    return new GetAvatarBadgeImageForUserUseCase(
        badgeRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Returns a new factory on each call.
   */
  public static Factory<GetAvatarBadgeImageForUserUseCase> create(
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetAvatarBadgeImageForUserUseCase_Factory(
        badgeRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
