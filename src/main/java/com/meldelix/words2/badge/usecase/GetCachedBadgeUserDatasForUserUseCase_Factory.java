/*
 * Creates GetCachedBadgeUserDatasForUserUseCase instances for dependency injection. get() calls
 * the use case's constructor with one value from each of four providers, then hands the new object
 * to the members injector, which applies any field or method injection before the object is
 * returned. The static create method leads to the same constructor.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCachedBadgeUserDatasForUserUseCase_Factory
    implements Factory<GetCachedBadgeUserDatasForUserUseCase> {
  /**
   * Runs after construction in get(), so anything it injects is not yet set while the use case's
   * constructor runs.
   */
  private final MembersInjector<GetCachedBadgeUserDatasForUserUseCase>
      getCachedBadgeUserDatasForUserUseCaseMembersInjector;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so only argument position tells them apart; swapping
   * them in a call would swap the subscribe and observe schedulers without any compile error.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCachedBadgeUserDatasForUserUseCase_Factory(
      MembersInjector<GetCachedBadgeUserDatasForUserUseCase>
          getCachedBadgeUserDatasForUserUseCaseMembersInjector,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Asserts are checked only when assertions are enabled at run time.
    assert getCachedBadgeUserDatasForUserUseCaseMembersInjector != null;
    this.getCachedBadgeUserDatasForUserUseCaseMembersInjector =
        getCachedBadgeUserDatasForUserUseCaseMembersInjector;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCachedBadgeUserDatasForUserUseCase get() {
    // The constructor arguments follow the use case's parameter order: repository, monitor,
    // subscribe-on scheduler, observe-on scheduler.
    return MembersInjectors.injectMembers(
        getCachedBadgeUserDatasForUserUseCaseMembersInjector,
        new GetCachedBadgeUserDatasForUserUseCase(
            badgeRepositoryProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  public static Factory<GetCachedBadgeUserDatasForUserUseCase> create(
      MembersInjector<GetCachedBadgeUserDatasForUserUseCase>
          getCachedBadgeUserDatasForUserUseCaseMembersInjector,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCachedBadgeUserDatasForUserUseCase_Factory(
        getCachedBadgeUserDatasForUserUseCaseMembersInjector,
        badgeRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
