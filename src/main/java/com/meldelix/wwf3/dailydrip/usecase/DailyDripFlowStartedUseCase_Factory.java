/*
 * Creates DailyDripFlowStartedUseCase instances for Dagger. It keeps a members injector plus
 * providers for the leak monitor, subscriber scheduler, observer scheduler and manager. get()
 * resolves the four providers, builds the use case, and passes it through member injection before
 * returning it, producing a new object per call.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class DailyDripFlowStartedUseCase_Factory
    implements Factory<DailyDripFlowStartedUseCase> {
  private final MembersInjector<DailyDripFlowStartedUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * The subscriber and observer schedulers have the same type. Swapping the two arguments when
   * calling the constructor or create would still compile but wire the schedulers backwards.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<W3DailyDripManager> managerProvider;

  public DailyDripFlowStartedUseCase_Factory(
      MembersInjector<DailyDripFlowStartedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    // These checks run only under assertions. With assertions disabled, a null argument is kept
    // and only fails when get() uses it.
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
  public DailyDripFlowStartedUseCase get() {
    // Constructor injection happens first and member injection second; the object returned is the
    // one built here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DailyDripFlowStartedUseCase(
            monitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            managerProvider.get()));
  }

  /**
   * Same as the constructor, exposed through the Factory interface type.
   */
  public static Factory<DailyDripFlowStartedUseCase> create(
      MembersInjector<DailyDripFlowStartedUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    return new DailyDripFlowStartedUseCase_Factory(
        membersInjector,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        managerProvider);
  }
}
