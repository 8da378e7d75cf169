/*
 * Builds GetMysteryBoxCarouselDrawerSectionUseCase instances on demand from four injected
 * Providers. Each create() call asks the Providers for its dependencies at that moment rather than
 * at injection time.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselDrawerSection;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxCarouselDrawerSectionUseCaseFactory {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private final Provider<Scheduler> subscriberScheduler;

  private final Provider<Scheduler> observerScheduler;

  private final Provider<MysteryBoxCarouselDrawerSection> sectionProvider;

  @Inject
  public GetMysteryBoxCarouselDrawerSectionUseCaseFactory(
      Provider<MemoryLeakMonitor> memoryLeakMonitor,
      @Named("scheduler_subscriber") Provider<Scheduler> subscriberScheduler,
      @Named("scheduler_observer") Provider<Scheduler> observerScheduler,
      Provider<MysteryBoxCarouselDrawerSection> sectionProvider) {
    this.memoryLeakMonitor = memoryLeakMonitor;
    this.subscriberScheduler = subscriberScheduler;
    this.observerScheduler = observerScheduler;
    this.sectionProvider = sectionProvider;
  }

  /**
   * Calls get() on each Provider in the constructor's parameter order (monitor, subscriber
   * scheduler, observer scheduler, section) and returns a new use case. Whether two use cases
   * share one section object depends on how that Provider is bound.
   */
  public GetMysteryBoxCarouselDrawerSectionUseCase create() {
    return new GetMysteryBoxCarouselDrawerSectionUseCase(
        memoryLeakMonitor.get(), 
        subscriberScheduler.get(), 
        observerScheduler.get(), 
        sectionProvider.get());
  }
}
