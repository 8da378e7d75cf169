/*
 * Builds W3WeeklyChallengePresenter instances for injection when the goal index itself comes from
 * a provider. Each get() resolves all seven providers at call time, calls the presenter's
 * constructor with them in its parameter order, then passes the new object through membersInjector
 * so that field and method injection happen after construction. Because the constructor registers
 * with the event bus and loads challenge data, every get() yields a separate, already populated
 * presenter whose owner has to call onDestroy.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3WeeklyChallengePresenter_Factory implements Factory<W3WeeklyChallengePresenter> {
  private final MembersInjector<W3WeeklyChallengePresenter> membersInjector;

  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;

  private final Provider<WeeklyChallengeManager> managerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  /**
   * Its Integer is unboxed into the constructor's int parameter, so a provider returning null
   * throws NullPointerException in get().
   */
  private final Provider<Integer> goalIndexProvider;

  public W3WeeklyChallengePresenter_Factory(
      MembersInjector<W3WeeklyChallengePresenter> membersInjector,
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<Integer> goalIndexProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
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
    assert goalIndexProvider != null;
    this.goalIndexProvider = goalIndexProvider;
  }

  @Override
  public W3WeeklyChallengePresenter get() {
    // Member injection happens after the constructor has already run refreshChallengeCell, so
    // anything injected into fields is not yet set during that first load.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3WeeklyChallengePresenter(
            navigatorProvider.get(),
            managerProvider.get(),
            badgeManagerProvider.get(),
            goalPresenterFactoryProvider.get(),
            eventBusProvider.get(),
            shouldShowAdsProvider.get(),
            goalIndexProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same eight arguments in the same order.
   */
  public static Factory<W3WeeklyChallengePresenter> create(
      MembersInjector<W3WeeklyChallengePresenter> membersInjector,
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Boolean> shouldShowAdsProvider,
      Provider<Integer> goalIndexProvider) {
    return new W3WeeklyChallengePresenter_Factory(
        membersInjector,
        navigatorProvider,
        managerProvider,
        badgeManagerProvider,
        goalPresenterFactoryProvider,
        eventBusProvider,
        shouldShowAdsProvider,
        goalIndexProvider);
  }
}
