/*
 * Creates W3WeeklyChallengePresenter cells. The one-argument create fills every shared dependency
 * from injected providers and takes only the goal index from the caller. The seven-argument create
 * takes every dependency explicitly, including the view holder class. Each call constructs a new
 * presenter, which registers itself on the event bus and loads its goal at once. It stays
 * registered until its onDetachedFromAdapter runs.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3WeeklyChallengePresenterFactory {

  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;

  private final Provider<WeeklyChallengeManager> managerProvider;

  private final Provider<W2BadgeEOSConfig> badgeConfigProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores providers instead of values, so each create call asks them afresh.
   */
  @Inject
  public W3WeeklyChallengePresenterFactory(
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<WeeklyChallengeManager> managerProvider,
      Provider<W2BadgeEOSConfig> badgeConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<EventBus> eventBusProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.badgeConfigProvider = badgeConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * goalIndex selects which goal of the current challenge the new presenter shows, counting from
   * 0.
   */
  public W3WeeklyChallengePresenter create(int goalIndex) {
    return new W3WeeklyChallengePresenter(
        navigatorProvider.get(), 
        managerProvider.get(), 
        badgeConfigProvider.get(), 
        trackHelperProvider.get(), 
        eventBusProvider.get(), 
        goalIndex);
  }

  /**
   * Bypasses the providers entirely; the caller supplies the view holder class and every
   * dependency.
   */
  public W3WeeklyChallengePresenter create(
      Class<? extends ViewHolder> viewHolderClass,
      WeeklyChallengeDialogNavigator dialogNavigator,
      WeeklyChallengeManager weeklyChallengeManager,
      W2BadgeEOSConfig badgeConfig,
      Words2ZTrackHelper trackHelper,
      EventBus eventBus,
      int goalIndex) {
    return new W3WeeklyChallengePresenter(
        viewHolderClass, 
        dialogNavigator, 
        weeklyChallengeManager, 
        badgeConfig, 
        trackHelper, 
        eventBus, 
        goalIndex);
  }
}
