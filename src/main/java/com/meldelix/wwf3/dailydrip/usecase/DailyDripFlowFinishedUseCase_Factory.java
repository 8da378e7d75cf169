/*
 * Supplies DailyDripFlowFinishedUseCase objects to Dagger. get() resolves the leak monitor, both
 * schedulers and the manager, and constructs the use case with them. It then runs the members
 * injector on the new object before returning it. Each call returns a new instance.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyDripFlowFinishedUseCase_Factory
    implements Factory<DailyDripFlowFinishedUseCase> {
  /**
   * Runs after construction, so anything it injects is not yet set while the use case's
   * constructor executes.
   */
  private final MembersInjector<DailyDripFlowFinishedUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only position tells them apart.
   * The subscriber one is the third parameter here and in create, and the observer one is the
   * fourth.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<W3DailyDripManager> managerProvider;

  public DailyDripFlowFinishedUseCase_Factory(
      MembersInjector<DailyDripFlowFinishedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    // Checked only with assertions enabled; otherwise null is accepted and fails at the first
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
  public DailyDripFlowFinishedUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DailyDripFlowFinishedUseCase(
            monitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            managerProvider.get()));
  }

  /**
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<DailyDripFlowFinishedUseCase> create(
      MembersInjector<DailyDripFlowFinishedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    return new DailyDripFlowFinishedUseCase_Factory(
        membersInjector,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        managerProvider);
  }
}
