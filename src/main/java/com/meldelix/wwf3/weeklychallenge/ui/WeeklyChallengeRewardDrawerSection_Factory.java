/*
 * Dagger Factory that builds WeeklyChallengeRewardDrawerSection from six providers, one for each
 * constructor argument. It holds only the providers and resolves none of them until get is called.
 * get passes the resolved values to the section's injected constructor in the same order. The
 * static create method builds the same factory and returns it through the Factory interface.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsDrawerCellPresenterFactory;
import com.meldelix.wwf3.dailygoals.ui.DailyGoalsDrawerHeaderCellPresenter;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeRewardDrawerSection_Factory implements Factory<WeeklyChallengeRewardDrawerSection> {
  private final Provider<WeeklyChallengeDrawerHeaderPresenter> headerPresenterProvider;

  private final Provider<WeeklyChallengeDrawerPresenter> drawerPresenterProvider;

  private final Provider<DailyGoalsDrawerHeaderCellPresenter> goalsHeaderPresenterProvider;

  private final Provider<DailyGoalsDrawerCellPresenterFactory> goalCellPresenterFactoryProvider;

  private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

  private final Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * Only stores the providers, so building the factory does not create any presenter or manager.
   */
  public WeeklyChallengeRewardDrawerSection_Factory(
      Provider<WeeklyChallengeDrawerHeaderPresenter> headerPresenterProvider,
      Provider<WeeklyChallengeDrawerPresenter> drawerPresenterProvider,
      Provider<DailyGoalsDrawerHeaderCellPresenter> goalsHeaderPresenterProvider,
      Provider<DailyGoalsDrawerCellPresenterFactory> goalCellPresenterFactoryProvider,
      Provider<DailyGoalsManager> dailyGoalsManagerProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    this.headerPresenterProvider = headerPresenterProvider;
    this.drawerPresenterProvider = drawerPresenterProvider;
    this.goalsHeaderPresenterProvider = goalsHeaderPresenterProvider;
    this.goalCellPresenterFactoryProvider = goalCellPresenterFactoryProvider;
    this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public WeeklyChallengeRewardDrawerSection get() {
    // Each call asks every provider again and builds a new section, so whether two sections share
    // a presenter or manager depends on how each provider is scoped. The arguments follow the
    // section constructor's order, with the weekly header presenter before the weekly drawer
    // presenter, so swapping the two providers would bind the wrong objects without any compile
    // error.
    return new WeeklyChallengeRewardDrawerSection(headerPresenterProvider.get(), drawerPresenterProvider.get(), goalsHeaderPresenterProvider.get(), goalCellPresenterFactoryProvider.get(), dailyGoalsManagerProvider.get(), weeklyChallengeManagerProvider.get());
  }

  /**
   * Does the same as calling the constructor, but the result is typed only as the Factory
   * interface.
   */
  public static Factory<WeeklyChallengeRewardDrawerSection> create(
      Provider<WeeklyChallengeDrawerHeaderPresenter> headerPresenterProvider,
      Provider<WeeklyChallengeDrawerPresenter> drawerPresenterProvider,
      Provider<DailyGoalsDrawerHeaderCellPresenter> goalsHeaderPresenterProvider,
      Provider<DailyGoalsDrawerCellPresenterFactory> goalCellPresenterFactoryProvider,
      Provider<DailyGoalsManager> dailyGoalsManagerProvider,
      Provider<W3WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    return new WeeklyChallengeRewardDrawerSection_Factory(headerPresenterProvider, drawerPresenterProvider, goalsHeaderPresenterProvider, goalCellPresenterFactoryProvider, dailyGoalsManagerProvider, weeklyChallengeManagerProvider);
  }
}
