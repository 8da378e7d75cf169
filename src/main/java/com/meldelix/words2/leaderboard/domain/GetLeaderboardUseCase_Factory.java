/*
 * Builds a new GetLeaderboardUseCase on each get call. It resolves the cell-data use case,
 * presenter factory, leak monitor and both schedulers from providers only at that point. Storing
 * providers rather than instances lets the graph wire this factory before those dependencies are
 * created.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.ui.ILeaderboardEntryPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardUseCase_Factory implements Factory<GetLeaderboardUseCase> {
  private final Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider;

  /**
   * Interface-typed provider. In graphs that include W2LeaderboardDxModule, the interface is bound
   * to LeaderboardEntryPresenterFactory.
   */
  private final Provider<ILeaderboardEntryPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardUseCase_Factory(Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<ILeaderboardEntryPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.cellDataUseCaseProvider = cellDataUseCaseProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetLeaderboardUseCase get() {
    // The two Scheduler arguments share a type, so only their position keeps the subscribe
    // scheduler before the observe scheduler, as the constructor expects.
    return new GetLeaderboardUseCase(cellDataUseCaseProvider.get(), presenterFactoryProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static creator with the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<GetLeaderboardUseCase> create(
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<ILeaderboardEntryPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardUseCase_Factory(cellDataUseCaseProvider, presenterFactoryProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
