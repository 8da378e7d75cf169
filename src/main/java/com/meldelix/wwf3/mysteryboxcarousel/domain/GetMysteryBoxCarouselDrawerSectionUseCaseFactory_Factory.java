/*
 * A Dagger Factory that yields GetMysteryBoxCarouselDrawerSectionUseCaseFactory objects. It keeps
 * the four Providers it was given and hands them on unresolved to each new factory, so no
 * dependency is fetched until that factory's create() runs.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselDrawerSection;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxCarouselDrawerSectionUseCaseFactory_Factory implements Factory<GetMysteryBoxCarouselDrawerSectionUseCaseFactory> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<MysteryBoxCarouselDrawerSection> sectionProviderProvider;

  public GetMysteryBoxCarouselDrawerSectionUseCaseFactory_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider, 
      Provider<MysteryBoxCarouselDrawerSection> sectionProviderProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.sectionProviderProvider = sectionProviderProvider;
  }

  /**
   * Builds a new factory on every call rather than caching one. The Providers are passed through
   * without calling get() on them, in the same order as the target constructor's parameters:
   * monitor, subscriber scheduler, observer scheduler, section.
   */
  @Override
  public GetMysteryBoxCarouselDrawerSectionUseCaseFactory get() {
    return new GetMysteryBoxCarouselDrawerSectionUseCaseFactory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionProviderProvider);
  }

  /**
   * Static entry point that wraps the four Providers in a new instance of this class. It performs
   * no lookups itself, so building it never touches any dependency.
   */
  public static Factory<GetMysteryBoxCarouselDrawerSectionUseCaseFactory> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider, 
      Provider<MysteryBoxCarouselDrawerSection> sectionProviderProvider) {
    return new GetMysteryBoxCarouselDrawerSectionUseCaseFactory_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, sectionProviderProvider);
  }
}
