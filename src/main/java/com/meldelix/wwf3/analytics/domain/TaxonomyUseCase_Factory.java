/*
 * Builds TaxonomyUseCase for Dagger from providers for the ZTrack helper, the memory leak monitor,
 * and the subscriber and observer schedulers. get() and provideInstance resolve all four and
 * construct a new use case on every call, create only wraps the providers, and newTaxonomyUseCase
 * takes ready instances.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TaxonomyUseCase_Factory implements Factory<TaxonomyUseCase> {
  private final Provider<Words2ZTrackHelper> helperProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so only their position tells them
   * apart: subscriber first, then observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public TaxonomyUseCase_Factory(
      Provider<Words2ZTrackHelper> helperProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.helperProvider = helperProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public TaxonomyUseCase get() {
    return provideInstance(
        helperProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  public static TaxonomyUseCase provideInstance(
      Provider<Words2ZTrackHelper> helperProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Argument order matters: swapping the two schedulers still compiles but puts each one in the
    // other's constructor slot.
    return new TaxonomyUseCase(
        helperProvider.get(),
        monitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static TaxonomyUseCase_Factory create(
      Provider<Words2ZTrackHelper> helperProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Wrapping does not resolve anything; each provider is first called when get() runs.
    return new TaxonomyUseCase_Factory(
        helperProvider,
        monitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  public static TaxonomyUseCase newTaxonomyUseCase(
      Words2ZTrackHelper helper,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subcriberScheduler,
      Scheduler observerScheduler) {
    // Passes the schedulers straight through in the same subscriber-then-observer order.
    return new TaxonomyUseCase(helper, memoryLeakMonitor, subcriberScheduler, observerScheduler);
  }
}
