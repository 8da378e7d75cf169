/*
 * Creates a new GetLeaderboardRankForCurrentUserUseCase on every get call. It resolves the
 * cell-data use case, the current-user-id use case, the leak monitor and both schedulers from
 * providers at that point. Because the cell-data use case arrives through a provider, the binding
 * of that provider decides whether the rank use case shares an instance with other leaderboard use
 * cases.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardRankForCurrentUserUseCase_Factory implements Factory<GetLeaderboardRankForCurrentUserUseCase> {
  private final Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider;

  private final Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Subscribe-side scheduler, paired with the observe-side provider below; both have type
   * Scheduler, so position alone keeps them apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardRankForCurrentUserUseCase_Factory(
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.cellDataUseCaseProvider = cellDataUseCaseProvider;
    this.currentUserIdUseCaseProvider = currentUserIdUseCaseProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetLeaderboardRankForCurrentUserUseCase get() {
    // The last two arguments are both Scheduler, so the compiler cannot catch a swap; subscribe
    // must come before observe to match the constructor.
    return new GetLeaderboardRankForCurrentUserUseCase(cellDataUseCaseProvider.get(), currentUserIdUseCaseProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static creator with the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<GetLeaderboardRankForCurrentUserUseCase> create(
      Provider<GetLeaderboardCellDataUseCase> cellDataUseCaseProvider,
      Provider<GetCurrentUserIdUseCase> currentUserIdUseCaseProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardRankForCurrentUserUseCase_Factory(cellDataUseCaseProvider, currentUserIdUseCaseProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
