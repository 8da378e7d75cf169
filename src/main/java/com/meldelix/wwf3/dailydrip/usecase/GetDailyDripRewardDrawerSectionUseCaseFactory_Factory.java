/*
 * Lets Dagger build GetDailyDripRewardDrawerSectionUseCaseFactory. It stores four providers, and
 * on each get() it passes the providers themselves into a new factory instead of resolved values,
 * because that factory's constructor takes Provider parameters.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyDripRewardDrawerSectionUseCaseFactory_Factory
    implements Factory<GetDailyDripRewardDrawerSectionUseCaseFactory> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * The two scheduler providers are ordered subscriber then observer, matching the parameter order
   * of the factory being built.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<DailyDripRewardDrawerSectionFactory> sectionFactoryProvider;

  public GetDailyDripRewardDrawerSectionUseCaseFactory_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyDripRewardDrawerSectionFactory> sectionFactoryProvider) {
    // These null checks hold only with assertions enabled.
    assert monitorProvider != null;
    this.monitorProvider = monitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert sectionFactoryProvider != null;
    this.sectionFactoryProvider = sectionFactoryProvider;
  }

  @Override
  public GetDailyDripRewardDrawerSectionUseCaseFactory get() {
    // Resolution is deferred again: nothing is fetched from the providers until create() is called
    // on the returned factory, and then once per create() call.
    return new GetDailyDripRewardDrawerSectionUseCaseFactory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionFactoryProvider);
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<GetDailyDripRewardDrawerSectionUseCaseFactory> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<DailyDripRewardDrawerSectionFactory> sectionFactoryProvider) {
    return new GetDailyDripRewardDrawerSectionUseCaseFactory_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionFactoryProvider);
  }
}
