/*
 * Supplies W3WeeklyChallengePresenterFactory instances for injection. It holds six providers for
 * the presenter's injected dependencies and passes the providers themselves, not their values, to
 * each new factory, so the dependencies are resolved only when that factory creates a presenter.
 * goalIndex has no provider here because it is passed separately for each presenter at creation
 * time.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WeeklyChallengePresenterFactory_Factory implements Factory<W3WeeklyChallengePresenterFactory> {
  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;

  private final Provider<WeeklyChallengeManager> managerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  public W3WeeklyChallengePresenterFactory_Factory(
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as given.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert goalPresenterFactoryProvider != null;
    this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert shouldShowAdsProvider != null;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  /**
   * Each call builds a new factory from the same providers; nothing is cached here.
   */
  @Override
  public W3WeeklyChallengePresenterFactory get() {
    return new W3WeeklyChallengePresenterFactory(
        navigatorProvider,
        managerProvider,
        badgeManagerProvider,
        goalPresenterFactoryProvider,
        eventBusProvider,
        shouldShowAdsProvider);
  }

  /**
   * Static entry point equal to calling the constructor with the same six providers in the same
   * order.
   */
  public static Factory<W3WeeklyChallengePresenterFactory> create(
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    return new W3WeeklyChallengePresenterFactory_Factory(
        navigatorProvider,
        managerProvider,
        badgeManagerProvider,
        goalPresenterFactoryProvider,
        eventBusProvider,
        shouldShowAdsProvider);
  }
}
