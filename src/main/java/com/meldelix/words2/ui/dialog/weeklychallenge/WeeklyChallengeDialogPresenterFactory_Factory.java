/*
 * Supplies WeeklyChallengeDialogPresenterFactory instances to the Dagger graph. It holds one
 * javax.inject Provider for each @Provided dependency of WeeklyChallengeDialogPresenter and hands
 * all of them to the presenter factory. That factory's caller still has to supply the taxonomy and
 * the two dialog flags. get builds a new presenter factory on every call, and create is a static
 * shortcut for the constructor.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeDialogPresenterFactory_Factory
    implements Factory<WeeklyChallengeDialogPresenterFactory> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<W2BadgeManager> badgeManagerProvider;
  private final Provider<EconomyManager> economyManagerProvider;

  public WeeklyChallengeDialogPresenterFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
          Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
          Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
          Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
          Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
          Provider<Words2UserCenter> userCenterProvider,
          Provider<W2BadgeManager> badgeManagerProvider,
          Provider<EconomyManager> economyManagerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored as it is.
    assert(trackHelperProvider != null);
    this.trackHelperProvider = trackHelperProvider;
    assert(badgeCaseNavigatorFactoryProvider != null);
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    assert(settingsNavigatorFactoryProvider != null);
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    assert(weeklyChallengeManagerProvider != null);
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert(goalPresenterFactoryProvider != null);
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    assert(userCenterProvider != null);
    this.userCenterProvider = userCenterProvider;
    assert(badgeManagerProvider != null);
    this.badgeManagerProvider = badgeManagerProvider;
    assert(economyManagerProvider != null);
    this.economyManagerProvider = economyManagerProvider;

  }

  @Override
  public final WeeklyChallengeDialogPresenterFactory get() {
    // Passes the providers themselves rather than resolved instances, so resolving them is left to
    // the presenter factory.
    return new WeeklyChallengeDialogPresenterFactory(trackHelperProvider, badgeCaseNavigatorFactoryProvider,
            settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider,
            goalPresenterFactoryProvider, userCenterProvider, badgeManagerProvider,
            economyManagerProvider);
  }

  /**
   * Does the same as the constructor, building the factory from the same eight providers in the
   * same order.
   */
  public static Factory<WeeklyChallengeDialogPresenterFactory> create(
          Provider<Words2ZTrackHelper> trackHelperProvider,
          Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
          Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
          Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
          Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
          Provider<Words2UserCenter> userCenterProvider,
          Provider<W2BadgeManager> badgeManagerProvider,
          Provider<EconomyManager> economyManagerProvider) {
    return new WeeklyChallengeDialogPresenterFactory_Factory(trackHelperProvider, badgeCaseNavigatorFactoryProvider,
            settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider,
            goalPresenterFactoryProvider, userCenterProvider, badgeManagerProvider,
            economyManagerProvider);
  }
}
