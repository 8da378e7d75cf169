package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Creates a new GetClaimedStatusUseCase on each get(). No instance is reused.
 */
public final class GetClaimedStatusUseCase_Factory implements Factory<GetClaimedStatusUseCase> {
  private final MembersInjector<GetClaimedStatusUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<W3DailyDripManager> managerProvider;

  public GetClaimedStatusUseCase_Factory(
      MembersInjector<GetClaimedStatusUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    // Checked only with assertions enabled. Otherwise a null provider is stored and fails with a
    // NullPointerException when get() runs.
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
  public GetClaimedStatusUseCase get() {
    // Constructor injection runs before membersInjector, which then sets any injected fields or
    // methods, including inherited ones, on the same instance it returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GetClaimedStatusUseCase(
            monitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            managerProvider.get()));
  }

  /**
   * Static equivalent of the constructor. Keep the parameter order in step.
   */
  public static Factory<GetClaimedStatusUseCase> create(
      MembersInjector<GetClaimedStatusUseCase> membersInjector,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3DailyDripManager> managerProvider) {
    return new GetClaimedStatusUseCase_Factory(
        membersInjector,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        managerProvider);
  }
}
