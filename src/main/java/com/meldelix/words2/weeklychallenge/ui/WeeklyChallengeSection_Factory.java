/*
 * Dagger Factory that stores one Provider for each dependency of WeeklyChallengeSection and builds
 * a new section on every get call. The tablet flag comes from a Boolean provider and is unboxed
 * just before the constructor is called.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;


import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeSection_Factory
  implements Factory<WeeklyChallengeSection>
{
  private final Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider;
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider;
  /**
   * Boxed Boolean, unwrapped with booleanValue in get, so a null from this provider throws a
   * NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  
  /**
   * Parameter order matches the section constructor, and get passes the provided values along in
   * that order.
   */
  public WeeklyChallengeSection_Factory(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider, Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider, Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider, Provider<Boolean> isTabletProvider)
  {
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.carouselPresenterProvider = carouselPresenterProvider;
    this.isTabletProvider = isTabletProvider;
  }
  
  public static Factory<WeeklyChallengeSection> create(Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider, Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider, Provider<WeeklyChallengeCarouselHeaderPresenter> headerPresenterProvider, Provider<WeeklyChallengeCarouselPresenter> carouselPresenterProvider, Provider<Boolean> isTabletProvider)
  {
    return new WeeklyChallengeSection_Factory(weeklyChallengeManagerProvider, goalPresenterFactoryProvider, headerPresenterProvider, carouselPresenterProvider, isTabletProvider);
  }
  
  public WeeklyChallengeSection get()
  {
    // Every call asks all five providers again, and the new section's constructor sets up
    // whichever header presenter it is given and adds it to its own list.
    return new WeeklyChallengeSection(weeklyChallengeManagerProvider.get(), goalPresenterFactoryProvider.get(), headerPresenterProvider.get(), carouselPresenterProvider.get(), isTabletProvider.get().booleanValue());
  }
}
