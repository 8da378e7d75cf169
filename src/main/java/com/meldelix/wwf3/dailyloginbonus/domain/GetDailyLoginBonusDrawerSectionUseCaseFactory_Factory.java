/*
 * Lets Dagger build GetDailyLoginBonusDrawerSectionUseCaseFactory. On get(), it passes the four
 * providers themselves, not their values, to a new factory, so no dependency is resolved until
 * that factory's create() runs.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusDrawerSection;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyLoginBonusDrawerSectionUseCaseFactory_Factory implements Factory<GetDailyLoginBonusDrawerSectionUseCaseFactory> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyLoginBonusDrawerSection> sectionProvider;

  public GetDailyLoginBonusDrawerSectionUseCaseFactory_Factory(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<DailyLoginBonusDrawerSection> sectionProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.sectionProvider = sectionProvider;
  }

  @Override
  public GetDailyLoginBonusDrawerSectionUseCaseFactory get() {
    // Every get() returns a new factory, but each one shares the same four provider instances.
    return new GetDailyLoginBonusDrawerSectionUseCaseFactory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionProvider);
  }

  /**
   * Returns the instance under the Factory interface, and each call makes a new wrapper around the
   * given providers.
   */
  public static Factory<GetDailyLoginBonusDrawerSectionUseCaseFactory> create(Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<DailyLoginBonusDrawerSection> sectionProvider) {  
      return new GetDailyLoginBonusDrawerSectionUseCaseFactory_Factory(monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionProvider);
  }
}
