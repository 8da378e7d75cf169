/*
 * Builds a W3WeeklyChallengePresenter for one goal index, from six stored javax.inject Providers
 * plus the index, which goes last.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class W3WeeklyChallengePresenterFactory {
  private final Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider;
  private final Provider<WeeklyChallengeManager> challengeManagerProvider;
  private final Provider<W2BadgeManager> w2BadgeManagerProvider;
  /**
   * This is a provider of a factory, so the presenter gets a factory for building goal presenters
   * rather than goal presenters already built.
   */
  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * A plain Boolean binding, told apart from any other Boolean by the should_show_ads name. create
   * reads it on each call, so each presenter gets the value current when it was built and does not
   * see later changes.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  @Inject
  public W3WeeklyChallengePresenterFactory(Provider<WeeklyChallengeDialogNavigator> dialogNavigatorProvider, Provider<WeeklyChallengeManager> challengeManagerProvider, Provider<W2BadgeManager> w2BadgeManagerProvider, Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider, Provider<EventBus> eventBusProvider, @Named("should_show_ads") Provider<Boolean> shouldShowAdsProvider) {
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.w2BadgeManagerProvider = w2BadgeManagerProvider;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  /**
   * Every provider, the flag included, is asked once per call, and goalIndex is passed through
   * unchecked.
   */
  public W3WeeklyChallengePresenter create(int goalIndex) {
    return new W3WeeklyChallengePresenter(dialogNavigatorProvider.get(), challengeManagerProvider.get(), w2BadgeManagerProvider.get(), goalPresenterFactoryProvider.get(), eventBusProvider.get(), shouldShowAdsProvider.get(), goalIndex);
  }
}
