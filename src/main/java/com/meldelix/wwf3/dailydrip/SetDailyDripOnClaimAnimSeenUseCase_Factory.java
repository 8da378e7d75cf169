/*
 * Dagger Factory for SetDailyDripOnClaimAnimSeenUseCase. Its get method resolves the four
 * constructor providers, builds a new use case, then passes the use case through the members
 * injector before returning it.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetDailyDripOnClaimAnimSeenUseCase_Factory
    implements Factory<SetDailyDripOnClaimAnimSeenUseCase> {
  /**
   * Applied after construction, so any field or method injection on the use case or its supertypes
   * runs once the constructor has finished.
   */
  private final MembersInjector<SetDailyDripOnClaimAnimSeenUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type; get passes the subscriber one first and the
   * observer one second, matching the constructor, and swapping them would still compile while
   * quietly swapping the schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public SetDailyDripOnClaimAnimSeenUseCase_Factory(
      MembersInjector<SetDailyDripOnClaimAnimSeenUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider or
    // injector is kept and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert dailyDripManagerProvider != null;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public final SetDailyDripOnClaimAnimSeenUseCase get() {
    // Each call resolves every provider again and returns a new use case; this class caches
    // nothing.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SetDailyDripOnClaimAnimSeenUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            dailyDripManagerProvider.get()));
  }

  /**
   * Returns the Factory interface type, keeping the argument order the same as the constructor.
   */
  public static Factory<SetDailyDripOnClaimAnimSeenUseCase> create(
      MembersInjector<SetDailyDripOnClaimAnimSeenUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    return new SetDailyDripOnClaimAnimSeenUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        dailyDripManagerProvider);
  }
}
