/*
 * Hands the injector a way to build DailyGoalsManager. get() resolves the challenge repository,
 * daily goals config, goal mapper and deep link manager from their providers and passes them to a
 * new manager. The factory keeps no instance, so the manager's single-instance scope is not
 * enforced by this class itself.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsManager_Factory implements Factory<DailyGoalsManager> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<DailyGoalsEOSConfig> configProvider;

  private final Provider<DailyGoalsChallengeGoalMapper> goalMapperProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  public DailyGoalsManager_Factory(Provider<ChallengeRepository> challengeRepositoryProvider, Provider<DailyGoalsEOSConfig> configProvider, Provider<DailyGoalsChallengeGoalMapper> goalMapperProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.configProvider = configProvider;
    this.goalMapperProvider = goalMapperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public DailyGoalsManager get() {
    // Providers are only read here, so an exception from any of them surfaces at this call, not
    // when the factory is constructed.
    return new DailyGoalsManager(challengeRepositoryProvider.get(), configProvider.get(), goalMapperProvider.get(), deepLinkManagerProvider.get());
  }

  /**
   * Static creator taking the same four providers, in the same order, as the constructor.
   */
  public static Factory<DailyGoalsManager> create(Provider<ChallengeRepository> challengeRepositoryProvider, Provider<DailyGoalsEOSConfig> configProvider, Provider<DailyGoalsChallengeGoalMapper> goalMapperProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider) {
    return new DailyGoalsManager_Factory(challengeRepositoryProvider, configProvider, goalMapperProvider, deepLinkManagerProvider);
  }
}
