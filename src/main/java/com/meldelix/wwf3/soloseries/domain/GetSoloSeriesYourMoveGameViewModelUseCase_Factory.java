/*
 * Creates a new GetSoloSeriesYourMoveGameViewModelUseCase on each get, resolving each of its six
 * dependencies from its Provider at that moment. The argument order follows the constructor
 * exactly. The two Scheduler providers come last, subscriber before observer, matching the @Named
 * scheduler_subscriber and scheduler_observer parameters.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.game.domain.GameSimulator;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSoloSeriesYourMoveGameViewModelUseCase_Factory
    implements Factory<GetSoloSeriesYourMoveGameViewModelUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * The simulator comes second here, unlike the their-move factory where it comes last; the order
   * must track this constructor.
   */
  private final Provider<GameSimulator> gameSimulatorProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Passed as the constructor's fifth argument, scheduler_subscriber.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Passed sixth, as scheduler_observer; the two Scheduler providers share a type and are told
   * apart only by position.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetSoloSeriesYourMoveGameViewModelUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.monitorProvider = monitorProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetSoloSeriesYourMoveGameViewModelUseCase get() {
    // No instance is cached, so two get calls give two separate use cases, each holding whatever
    // its providers returned.
    return new GetSoloSeriesYourMoveGameViewModelUseCase(
        monitorProvider.get(),
        gameSimulatorProvider.get(),
        activeGameManagerProvider.get(),
        stateManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static shortcut to the constructor, with the same parameter order.
   */
  public static Factory<GetSoloSeriesYourMoveGameViewModelUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetSoloSeriesYourMoveGameViewModelUseCase_Factory(
        monitorProvider,
        gameSimulatorProvider,
        activeGameManagerProvider,
        stateManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
