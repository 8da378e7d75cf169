/*
 * Dagger factory for LeaderboardManager: it stores four providers and, on each get(), resolves all
 * of them into a new manager that sends opt-out requests through the resolved repository.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardManager_Factory implements Factory<LeaderboardManager> {
  private final Provider<GetLeaderboardCellDataUseCase> getLeaderboardCellDataUseCaseProvider;

  private final Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers only; no dependency is created until get().
   */
  public LeaderboardManager_Factory(
      Provider<GetLeaderboardCellDataUseCase> getLeaderboardCellDataUseCaseProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider) {
    this.getLeaderboardCellDataUseCaseProvider = getLeaderboardCellDataUseCaseProvider;
    this.leaderboardRepositoryProvider = leaderboardRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public LeaderboardManager get() {
    // Argument order follows the manager's constructor: cell data use case, repository, user
    // center, event bus. Each type differs, so a wrong order does not compile. The factory itself
    // caches nothing, even though the manager class is marked @Singleton.
    return new LeaderboardManager(
        getLeaderboardCellDataUseCaseProvider.get(),
        leaderboardRepositoryProvider.get(),
        userCenterProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Static entry point that only wraps the providers.
   */
  public static Factory<LeaderboardManager> create(
      Provider<GetLeaderboardCellDataUseCase> getLeaderboardCellDataUseCaseProvider,
      Provider<LeaderboardRepository> leaderboardRepositoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EventBus> eventBusProvider) {
    return new LeaderboardManager_Factory(
        getLeaderboardCellDataUseCaseProvider, leaderboardRepositoryProvider, userCenterProvider, eventBusProvider);
  }
}
