/*
 * Supplies LeaderboardRepository instances to dependency injection, each wrapping the
 * WFLeaderboardProvider that sends its leaderboard fetches and opt-out requests.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LeaderboardRepository on each get() from its providers.
 */
public final class LeaderboardRepository_Factory implements Factory<LeaderboardRepository> {
  private final Provider<WFLeaderboardProvider> providerProvider;

  public LeaderboardRepository_Factory(Provider<WFLeaderboardProvider> providerProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails only at get().
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public LeaderboardRepository get() {
    return new LeaderboardRepository(providerProvider.get());
  }

  public static Factory<LeaderboardRepository> create(Provider<WFLeaderboardProvider> providerProvider) {
    return new LeaderboardRepository_Factory(providerProvider);
  }
}
