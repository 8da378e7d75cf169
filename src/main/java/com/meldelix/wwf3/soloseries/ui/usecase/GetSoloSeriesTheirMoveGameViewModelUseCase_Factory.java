/*
 * Dagger factory for GetSoloSeriesTheirMoveGameViewModelUseCase. It holds one provider for each
 * constructor argument plus a members injector. Each get() pulls a value from every provider,
 * constructs a new use case, and runs it through the members injector before returning it.
 * create() is a static shortcut to the constructor with the same argument order.
 */
package com.meldelix.wwf3.soloseries.ui.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSoloSeriesTheirMoveGameViewModelUseCase_Factory implements Factory<GetSoloSeriesTheirMoveGameViewModelUseCase> {
  /**
   * Applied to each new instance after construction, so it handles any field or method injection
   * the constructor does not cover.
   */
  private final MembersInjector<GetSoloSeriesTheirMoveGameViewModelUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  public GetSoloSeriesTheirMoveGameViewModelUseCase_Factory(MembersInjector<GetSoloSeriesTheirMoveGameViewModelUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<GameSimulator> gameSimulatorProvider) {  
    // These asserts only run when assertions are enabled; with them off, a null provider is stored
    // and fails later, at its first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert activeGameManagerProvider != null;
    this.activeGameManagerProvider = activeGameManagerProvider;
    assert gameSimulatorProvider != null;
    this.gameSimulatorProvider = gameSimulatorProvider;
  }

  @Override
  public final GetSoloSeriesTheirMoveGameViewModelUseCase get() {  
    // Provider order must match the use case constructor: leak monitor, UI state manager,
    // subscriber scheduler, observer scheduler, state manager, active game manager, simulator.
    // Swapping the two Scheduler providers would compile yet swap the named schedulers.
    return MembersInjectors.injectMembers(membersInjector, new GetSoloSeriesTheirMoveGameViewModelUseCase(memoryLeakMonitorProvider.get(), uiStateManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), stateManagerProvider.get(), activeGameManagerProvider.get(), gameSimulatorProvider.get()));
  }

  public static Factory<GetSoloSeriesTheirMoveGameViewModelUseCase> create(MembersInjector<GetSoloSeriesTheirMoveGameViewModelUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<GameSimulator> gameSimulatorProvider) {  
    // Arguments pass straight through in constructor order, so the same ordering rules apply here.
    return new GetSoloSeriesTheirMoveGameViewModelUseCase_Factory(membersInjector, memoryLeakMonitorProvider, uiStateManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider, stateManagerProvider, activeGameManagerProvider, gameSimulatorProvider);
  }
}
