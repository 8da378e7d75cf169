/*
 * Builds W3SoloSeriesReplayUseCase for dependency injection from seven providers, one per
 * constructor argument, which get calls in constructor order. create is a static entry point that
 * wraps the same providers in a new factory.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class W3SoloSeriesReplayUseCase_Factory implements Factory<W3SoloSeriesReplayUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  /**
   * The two Scheduler providers share a type, so their order must match the use case constructor,
   * subscriber before observer, or the schedulers would be silently swapped.
   */
  public W3SoloSeriesReplayUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, 
      Provider<Scheduler> subscriberSchedulerProvider, 
      Provider<Scheduler> observerSchedulerProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, 
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, 
      Provider<ChallengeRepository> challengeRepositoryProvider) {
      this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
      this.subscriberSchedulerProvider = subscriberSchedulerProvider;
      this.observerSchedulerProvider = observerSchedulerProvider;
      this.eventBusProvider = eventBusProvider;
      this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
      this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
      this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  /**
   * Each call constructs a new use case, each with its own replayRelay and waitingRelays, so
   * pending replays are not shared between instances built here.
   */
  @Override
  public W3SoloSeriesReplayUseCase get() {
    return new W3SoloSeriesReplayUseCase(
        memoryLeakMonitorProvider.get(), 
        subscriberSchedulerProvider.get(), 
        observerSchedulerProvider.get(), 
        eventBusProvider.get(), 
        soloSeriesStateManagerProvider.get(), 
        soloSeriesRepositoryProvider.get(), 
        challengeRepositoryProvider.get());
  }

  /**
   * Parameters follow the constructor order, which get relies on when it passes provider values
   * through.
   */
  public static Factory<W3SoloSeriesReplayUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new W3SoloSeriesReplayUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        eventBusProvider,
        soloSeriesStateManagerProvider,
        soloSeriesRepositoryProvider,
        challengeRepositoryProvider);
  }
}
