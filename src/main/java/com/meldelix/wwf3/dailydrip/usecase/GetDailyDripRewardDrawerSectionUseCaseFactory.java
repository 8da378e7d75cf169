/*
 * Creates GetDailyDripRewardDrawerSectionUseCase objects on demand from four injected providers.
 * W3DailyDripManager receives one of these factories through its constructor.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyDripRewardDrawerSectionUseCaseFactory {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<DailyDripRewardDrawerSectionFactory> sectionFactoryProvider;

  @Inject
  public GetDailyDripRewardDrawerSectionUseCaseFactory(
      Provider<MemoryLeakMonitor> monitorProvider,
      @Named("scheduler_subscriber") Provider<Scheduler> subscriberSchedulerProvider,
      @Named("scheduler_observer") Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyDripRewardDrawerSectionFactory> sectionFactoryProvider) {

    // No null checks are made here; a null provider is kept and would fail only inside create().
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.sectionFactoryProvider = sectionFactoryProvider;
  }

  /**
   * All four providers are resolved anew on every call. Each use case gets whatever the providers
   * return at that moment, and nothing is cached here.
   */
  public GetDailyDripRewardDrawerSectionUseCase create() {
    return new GetDailyDripRewardDrawerSectionUseCase(
      monitorProvider.get(),
      subscriberSchedulerProvider.get(),
      observerSchedulerProvider.get(),
      sectionFactoryProvider.get());
  }
}
