/*
 * Creates a new GetSoloSeriesTheirMoveGameViewModelUseCase on every get, pulling each of its seven
 * dependencies from a separate Provider at that time. The two Scheduler providers are told apart
 * only by position. The first is passed as the subscriber scheduler and the second as the observer
 * scheduler, matching the constructor's @Named parameters, so swapping them at construction would
 * swap the schedulers the base class receives.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.game.domain.GameSimulator;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSoloSeriesTheirMoveGameViewModelUseCase_Factory
    implements Factory<GetSoloSeriesTheirMoveGameViewModelUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  /**
   * Feeds the constructor's scheduler_subscriber argument; it must stay third in the argument
   * list.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Feeds scheduler_observer, the fourth constructor argument.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  public GetSoloSeriesTheirMoveGameViewModelUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<GameSimulator> gameSimulatorProvider) {
    this.monitorProvider = monitorProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
  }

  @Override
  public GetSoloSeriesTheirMoveGameViewModelUseCase get() {
    // Provider order here must match the constructor's parameter order, because the two Scheduler
    // arguments share a type. Nothing is cached, so each call yields a distinct use case.
    return new GetSoloSeriesTheirMoveGameViewModelUseCase(
        monitorProvider.get(),
        uiStateManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        stateManagerProvider.get(),
        activeGameManagerProvider.get(),
        gameSimulatorProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the providers in the same order.
   */
  public static Factory<GetSoloSeriesTheirMoveGameViewModelUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<GameSimulator> gameSimulatorProvider) {
    return new GetSoloSeriesTheirMoveGameViewModelUseCase_Factory(
        monitorProvider,
        uiStateManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        stateManagerProvider,
        activeGameManagerProvider,
        gameSimulatorProvider);
  }
}
