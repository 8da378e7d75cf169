/*
 * Creates a fresh GetLeaderboardCellDataUseCase on every get call. It resolves the repository,
 * mapper, user center, leak monitor and both schedulers from their providers at that moment, not
 * at construction. Holding providers lets the graph wire this factory before those dependencies
 * exist. Scoped providers then hand back shared instances, while unscoped ones build new ones for
 * each use case.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetLeaderboardCellDataUseCase_Factory implements Factory<GetLeaderboardCellDataUseCase> {
  private final Provider<LeaderboardRepository> repositoryProvider;

  private final Provider<LeaderboardDataMapper> mapperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both scheduler providers have the same type, so only field and parameter position tell
   * subscribe side from observe side.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetLeaderboardCellDataUseCase_Factory(Provider<LeaderboardRepository> repositoryProvider,
      Provider<LeaderboardDataMapper> mapperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.userCenterProvider = userCenterProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetLeaderboardCellDataUseCase get() {
    // The arguments follow the constructor's order: repository, mapper, user center, monitor,
    // subscribe scheduler, observe scheduler. Swapping the two Scheduler providers would still
    // compile, because they share a type.
    return new GetLeaderboardCellDataUseCase(repositoryProvider.get(), mapperProvider.get(), userCenterProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static creator with the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<GetLeaderboardCellDataUseCase> create(
      Provider<LeaderboardRepository> repositoryProvider,
      Provider<LeaderboardDataMapper> mapperProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetLeaderboardCellDataUseCase_Factory(repositoryProvider, mapperProvider, userCenterProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
