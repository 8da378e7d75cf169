/*
 * Builds GetDailyDripRewardDrawerSectionUseCase instances on demand. The injector hands the
 * constructor four providers, and each create call pulls one value from every provider and passes
 * them, in the use case's constructor order, to a new use case. Because it holds providers rather
 * than values, lookup waits until create, and each provider's scoping decides whether successive
 * use cases share a monitor, a scheduler or a section factory.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyDripRewardDrawerSectionUseCaseFactory {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyDripRewardDrawerSectionFactory> drawerSectionFactoryProvider;

  @Inject
  public GetDailyDripRewardDrawerSectionUseCaseFactory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      @Named("scheduler_subscriber") Provider<Scheduler> subscriberSchedulerProvider,
      @Named("scheduler_observer") Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyDripRewardDrawerSectionFactory> drawerSectionFactoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.drawerSectionFactoryProvider = drawerSectionFactoryProvider;
  }

  public GetDailyDripRewardDrawerSectionUseCase create() {
    // The argument order must match the use case constructor, with the subscriber scheduler before
    // the observer scheduler; since both are Scheduler, a mix-up would still compile.
    return new GetDailyDripRewardDrawerSectionUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        drawerSectionFactoryProvider.get());
  }
}
