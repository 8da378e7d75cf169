/*
 * Builds OnDailyDripFlowFinishedUseCase objects for Dagger from a members injector and four
 * providers. Each get() resolves the leak monitor, subscriber scheduler, observer scheduler and
 * manager in that order, then constructs the use case. It runs member injection on the use case
 * and returns that same new instance.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class OnDailyDripFlowFinishedUseCase_Factory
    implements Factory<OnDailyDripFlowFinishedUseCase> {
  /**
   * Member injection runs after the constructor, so constructor code cannot rely on members it
   * sets.
   */
  private final MembersInjector<OnDailyDripFlowFinishedUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  /**
   * Has the same type as the subscriber scheduler provider above. Only its fourth-parameter
   * position in the constructor and create keeps the two from being confused.
   */
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<W3DailyDripManager> managerProvider;

  public OnDailyDripFlowFinishedUseCase_Factory(
      MembersInjector<OnDailyDripFlowFinishedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    // Assertions guard against null only when enabled; otherwise the null is stored and fails in
    // get().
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
  public OnDailyDripFlowFinishedUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new OnDailyDripFlowFinishedUseCase(
            monitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            managerProvider.get()));
  }

  /**
   * Static factory mirroring the constructor's parameters and their order.
   */
  public static Factory<OnDailyDripFlowFinishedUseCase> create(
      MembersInjector<OnDailyDripFlowFinishedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    return new OnDailyDripFlowFinishedUseCase_Factory(
        membersInjector,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        managerProvider);
  }
}
