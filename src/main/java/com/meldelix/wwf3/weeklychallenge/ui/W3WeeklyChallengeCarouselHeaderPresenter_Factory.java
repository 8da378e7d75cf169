/*
 * Builds W3WeeklyChallengeCarouselHeaderPresenter instances for Dagger. It holds one Provider per
 * constructor dependency and asks each for a value on every get() call, so each call constructs a
 * new presenter. The static create() is a shortcut that wraps the same seven providers in a new
 * factory. The fields, the constructor arguments and the call in get() all follow the presenter
 * constructor's parameter order. The mystery box reward type use case and the exception logger
 * come last, after the five dependencies that are handed on to the base carousel header presenter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can call get() whenever it needs a carousel header
 * presenter, with no knowledge of the constructor.
 */
public final class W3WeeklyChallengeCarouselHeaderPresenter_Factory implements Factory<W3WeeklyChallengeCarouselHeaderPresenter> {
  private final Provider<W3WeeklyChallengeManager> managerProvider;

  private final Provider<WeeklyChallengeEOSConfig> configProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider;

  /**
   * Supplies the use case the presenter queries for the mystery box type; it sits sixth, matching
   * the presenter constructor's sixth parameter.
   */
  private final Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider;

  /**
   * Supplies the logger the presenter reports reward lookup failures to; it is the last
   * constructor argument.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; no dependency is looked up until get() runs.
   */
  public W3WeeklyChallengeCarouselHeaderPresenter_Factory(
      Provider<W3WeeklyChallengeManager> managerProvider,
      Provider<WeeklyChallengeEOSConfig> configProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.currencySourceUseCaseProvider = currencySourceUseCaseProvider;
    this.mysteryBoxRewardTypeUseCaseProvider = mysteryBoxRewardTypeUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3WeeklyChallengeCarouselHeaderPresenter get() {
    // Arguments are passed positionally. If the presenter constructor is reordered, this call has
    // to be reordered too, or same-typed mistakes could go unnoticed.
    return new W3WeeklyChallengeCarouselHeaderPresenter(
        managerProvider.get(), 
        configProvider.get(), 
        economyConfigProvider.get(), 
        badgeConfigProvider.get(), 
        currencySourceUseCaseProvider.get(), 
        mysteryBoxRewardTypeUseCaseProvider.get(), 
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point returning the factory as its Factory interface; it adds no logic beyond the
   * constructor.
   */
  public static Factory<W3WeeklyChallengeCarouselHeaderPresenter> create(
      Provider<W3WeeklyChallengeManager> managerProvider,
      Provider<WeeklyChallengeEOSConfig> configProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<GetCurrencySourceUseCase> currencySourceUseCaseProvider,
      Provider<GetWeeklyChallengeMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3WeeklyChallengeCarouselHeaderPresenter_Factory(managerProvider, configProvider, economyConfigProvider, badgeConfigProvider, currencySourceUseCaseProvider, mysteryBoxRewardTypeUseCaseProvider, exceptionLoggerProvider);
  }
}
