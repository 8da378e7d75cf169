/*
 * Builds WordsLivePrizeMultiplierCarouselDataUseCase from six injected providers, for Dagger's
 * Factory interface. The constructor and the static create method only store the providers;
 * nothing is resolved until get(). get() asks each provider for a value in constructor order and
 * returns a new use case. A caller therefore gets a fresh instance on every get(), holding
 * whatever each provider hands out at that moment.
 */
package com.meldelix.wwf3.wordslive.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class WordsLivePrizeMultiplierCarouselDataUseCase_Factory implements Factory<WordsLivePrizeMultiplierCarouselDataUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * There are two providers of the same Scheduler type; their position in the constructor call is
   * the only thing that maps them to the subscriber and observer parameters.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<MultiplierEventChallengeManager> challengeManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public WordsLivePrizeMultiplierCarouselDataUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.applicationProvider = applicationProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  @Override
  public WordsLivePrizeMultiplierCarouselDataUseCase get() {
    // The argument order must match the use case constructor, because the two schedulers share one
    // type and a swap would still compile.
    return new WordsLivePrizeMultiplierCarouselDataUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        challengeManagerProvider.get(),
        applicationProvider.get(),
        serverTimeProviderProvider.get());
  }

  /**
   * Returns the same factory the constructor would build, typed as the Factory interface.
   */
  public static Factory<WordsLivePrizeMultiplierCarouselDataUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<MultiplierEventChallengeManager> challengeManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new WordsLivePrizeMultiplierCarouselDataUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        challengeManagerProvider,
        applicationProvider,
        serverTimeProviderProvider);
  }
}
