/*
 * Creates GetDailyLoginBonusDrawerSectionUseCase instances on demand. It keeps Providers rather
 * than values, so each create() call draws a fresh set of dependencies. The two Scheduler
 * providers are told apart only by their @Named qualifiers, which must match the ones on the use
 * case constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.dailyloginbonus.ui.DailyLoginBonusDrawerSection;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyLoginBonusDrawerSectionUseCaseFactory {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<DailyLoginBonusDrawerSection> sectionProvider;

  @Inject
  public GetDailyLoginBonusDrawerSectionUseCaseFactory(Provider<MemoryLeakMonitor> monitorProvider, @Named("scheduler_subscriber")Provider<Scheduler> subscriberSchedulerProvider, @Named("scheduler_observer")Provider<Scheduler> observerSchedulerProvider, Provider<DailyLoginBonusDrawerSection> sectionProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.sectionProvider = sectionProvider;
  }

  public GetDailyLoginBonusDrawerSectionUseCase create() {
    // The subscriber scheduler must go second and the observer scheduler third, as the use case
    // constructor expects. Both have the Scheduler type, so swapping them would still compile.
    return new GetDailyLoginBonusDrawerSectionUseCase(monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), sectionProvider.get());
  }
}
