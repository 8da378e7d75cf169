/*
 * Gives the dependency injector a Factory that builds
 * GetDailyDripRewardDrawerSectionUseCaseFactory. It holds the four providers for the use case's
 * inputs, and on every get it wraps them in a new use-case factory without calling any of them.
 * The static create builds this Factory from the providers. Each get returns a distinct use-case
 * factory object, and all of them share the same providers.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyDripRewardDrawerSectionUseCaseFactory_Factory implements Factory<GetDailyDripRewardDrawerSectionUseCaseFactory> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyDripRewardDrawerSectionFactory> drawerSectionFactoryProvider;

  public GetDailyDripRewardDrawerSectionUseCaseFactory_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyDripRewardDrawerSectionFactory> drawerSectionFactoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.drawerSectionFactoryProvider = drawerSectionFactoryProvider;
  }

  @Override
  public GetDailyDripRewardDrawerSectionUseCaseFactory get() {
    // The providers themselves are passed on, not their values, so no dependency is resolved here;
    // resolution waits for the returned factory's create.
    return new GetDailyDripRewardDrawerSectionUseCaseFactory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, drawerSectionFactoryProvider);
  }

  public static Factory<GetDailyDripRewardDrawerSectionUseCaseFactory> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyDripRewardDrawerSectionFactory> drawerSectionFactoryProvider) {
    // Equivalent to calling the constructor, but the result is typed as Factory so that callers
    // depend only on the interface.
    return new GetDailyDripRewardDrawerSectionUseCaseFactory_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, drawerSectionFactoryProvider);
  }
}
