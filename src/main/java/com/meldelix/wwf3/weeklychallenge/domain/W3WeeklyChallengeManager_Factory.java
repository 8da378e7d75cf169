/*
 * Dagger factory that builds W3WeeklyChallengeManager from ten providers, one per constructor
 * parameter. The static create method and the public constructor only store the providers. get
 * then resolves each provider and passes the values on in the constructor's parameter order.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.usecase.RefreshInventoryItemsUseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get constructs a new manager, and this class keeps no instance. Any reuse of a
 * single manager therefore has to come from whatever holds the factory.
 */
public final class W3WeeklyChallengeManager_Factory implements Factory<W3WeeklyChallengeManager> {
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider;

  /**
   * Supplies the ads flag, which get unboxes with booleanValue, so a null from this provider
   * throws a NullPointerException.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  private final Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  /**
   * Providers are stored here but not called, so no dependency is created until get runs.
   */
  public W3WeeklyChallengeManager_Factory(Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<W2BadgeEOSConfig> badgeConfigProvider, Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider, Provider<Boolean> shouldShowAdsProvider, Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<RefreshInventoryItemsUseCase> refreshInventoryProvider, Provider<ChallengeRepository> challengeRepositoryProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.weeklyChallengeConfigProvider = weeklyChallengeConfigProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
    this.dailyGoalsConfigProvider = dailyGoalsConfigProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.refreshInventoryProvider = refreshInventoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
  }

  @Override
  public final W3WeeklyChallengeManager get() {
    // Each provider is asked for its value at this point, so the manager constructor, including
    // its three subscriptions, runs during this call.
    return new W3WeeklyChallengeManager(challengeManagerProvider.get(), eventBusProvider.get(), economyConfigProvider.get(), badgeConfigProvider.get(), weeklyChallengeConfigProvider.get(), shouldShowAdsProvider.get().booleanValue(), dailyGoalsConfigProvider.get(), claimableManagerProvider.get(), refreshInventoryProvider.get(), challengeRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<W3WeeklyChallengeManager> create(Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<W2BadgeEOSConfig> badgeConfigProvider, Provider<WeeklyChallengeEOSConfig> weeklyChallengeConfigProvider, Provider<Boolean> shouldShowAdsProvider, Provider<DailyGoalsEOSConfig> dailyGoalsConfigProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<RefreshInventoryItemsUseCase> refreshInventoryProvider, Provider<ChallengeRepository> challengeRepositoryProvider) {
    return new W3WeeklyChallengeManager_Factory(challengeManagerProvider, eventBusProvider, economyConfigProvider, badgeConfigProvider, weeklyChallengeConfigProvider, shouldShowAdsProvider, dailyGoalsConfigProvider, claimableManagerProvider, refreshInventoryProvider, challengeRepositoryProvider);
  }
}
