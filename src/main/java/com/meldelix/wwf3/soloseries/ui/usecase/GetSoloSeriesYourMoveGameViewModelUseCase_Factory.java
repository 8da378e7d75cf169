/*
 * Dagger factory for GetSoloSeriesYourMoveGameViewModelUseCase. It keeps one provider for each
 * constructor argument plus a members injector. Each get() draws a value from every provider,
 * constructs a new use case, and passes it through the members injector before returning it.
 * create() is a static shortcut to the constructor that takes the same arguments in the same
 * order.
 */
package com.meldelix.wwf3.soloseries.ui.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSoloSeriesYourMoveGameViewModelUseCase_Factory implements Factory<GetSoloSeriesYourMoveGameViewModelUseCase> {
  /**
   * Applied to each new instance after construction, covering any injection the constructor itself
   * does not perform.
   */
  private final MembersInjector<GetSoloSeriesYourMoveGameViewModelUseCase> membersInjector;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetSoloSeriesYourMoveGameViewModelUseCase_Factory(MembersInjector<GetSoloSeriesYourMoveGameViewModelUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<GameSimulator> gameSimulatorProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    // These checks run only with assertions enabled; otherwise a null provider is accepted here
    // and fails at its first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert gameSimulatorProvider != null;
    this.gameSimulatorProvider = gameSimulatorProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert activeGameManagerProvider != null;
    this.activeGameManagerProvider = activeGameManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetSoloSeriesYourMoveGameViewModelUseCase get() {  
    // Provider order must match this use case's constructor: leak monitor, simulator, config,
    // active game manager, state manager, subscriber scheduler, observer scheduler. It differs
    // from the their-move factory's order, and swapping the two Scheduler providers would still
    // compile.
    return MembersInjectors.injectMembers(membersInjector, new GetSoloSeriesYourMoveGameViewModelUseCase(memoryLeakMonitorProvider.get(), gameSimulatorProvider.get(), eosConfigProvider.get(), activeGameManagerProvider.get(), stateManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get()));
  }

  public static Factory<GetSoloSeriesYourMoveGameViewModelUseCase> create(MembersInjector<GetSoloSeriesYourMoveGameViewModelUseCase> membersInjector, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<GameSimulator> gameSimulatorProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {  
    // Arguments pass through unchanged in constructor order, so the same ordering rules hold.
    return new GetSoloSeriesYourMoveGameViewModelUseCase_Factory(membersInjector, memoryLeakMonitorProvider, gameSimulatorProvider, eosConfigProvider, activeGameManagerProvider, stateManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
