/*
 * Produces GrantDailyDripMysteryBoxUseCase instances for Dagger. Construction uses the leak
 * monitor, the two schedulers and the manager from their providers. The new use case then goes
 * through the members injector before get() returns it. Nothing is cached, so each get() call also
 * asks the manager provider again.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GrantDailyDripMysteryBoxUseCase_Factory
    implements Factory<GrantDailyDripMysteryBoxUseCase> {
  /**
   * Applied after the constructor, to the same instance that get() returns.
   */
  private final MembersInjector<GrantDailyDripMysteryBoxUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * The subscriber and observer scheduler providers share one type. Keep them in this order in the
   * constructor and in create, because a swap would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<W3DailyDripManager> managerProvider;

  public GrantDailyDripMysteryBoxUseCase_Factory(
      MembersInjector<GrantDailyDripMysteryBoxUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    // Only enforced with assertions enabled; otherwise a null shows up when get() first runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert monitorProvider != null;
    this.monitorProvider = monitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public GrantDailyDripMysteryBoxUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GrantDailyDripMysteryBoxUseCase(
            monitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            managerProvider.get()));
  }

  /**
   * Returns a new factory on each call, typed as the Factory interface.
   */
  public static Factory<GrantDailyDripMysteryBoxUseCase> create(
      MembersInjector<GrantDailyDripMysteryBoxUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    return new GrantDailyDripMysteryBoxUseCase_Factory(
        membersInjector,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        managerProvider);
  }
}
