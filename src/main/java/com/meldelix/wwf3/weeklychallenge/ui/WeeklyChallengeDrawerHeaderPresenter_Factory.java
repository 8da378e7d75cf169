/*
 * Dagger factory that builds a WeeklyChallengeDrawerHeaderPresenter from five providers, one for
 * each constructor parameter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDrawerHeaderPresenter_Factory implements Factory<WeeklyChallengeDrawerHeaderPresenter> {
  /**
   * Each provider is stored as given and read only inside get(), never at construction.
   */
  private final Provider<WeeklyChallengeManager> managerProvider;
  private final Provider<WeeklyChallengeEOSConfig> configProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;
  private final Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider;

  public WeeklyChallengeDrawerHeaderPresenter_Factory(Provider<WeeklyChallengeManager> managerProvider, Provider<WeeklyChallengeEOSConfig> configProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<W2BadgeEOSConfig> badgeConfigProvider, Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.currencySourceUseCaseProvider = currencySourceUseCaseProvider;
  }

  @Override
  public WeeklyChallengeDrawerHeaderPresenter get() {
    return new WeeklyChallengeDrawerHeaderPresenter(managerProvider.get(), configProvider.get(), economyConfigProvider.get(), badgeConfigProvider.get(), currencySourceUseCaseProvider.get());
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface type, so callers don't
   * depend on the concrete class.
   */
  public static Factory<WeeklyChallengeDrawerHeaderPresenter> create(Provider<WeeklyChallengeManager> managerProvider, Provider<WeeklyChallengeEOSConfig> configProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<W2BadgeEOSConfig> badgeConfigProvider, Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider) {  
      return new WeeklyChallengeDrawerHeaderPresenter_Factory(managerProvider, configProvider, economyConfigProvider, badgeConfigProvider, currencySourceUseCaseProvider);
  }

}
