/*
 * Dagger factory that hands a new LeaderboardSmartMatchPresenter to every get call, drawing the
 * navigator, event bus and smart-match manager from their providers each time. Each instance
 * registers itself on the event bus when built and stays registered until its
 * onDetachedFromAdapter runs, so every get adds another handler.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardSmartMatchPresenter_Factory implements Factory<LeaderboardSmartMatchPresenter> {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  public LeaderboardSmartMatchPresenter_Factory(
      Provider<CreateRandomGameNavigator> navProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.navigatorProvider = navProvider;
    this.eventBusProvider = eventBusProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public final LeaderboardSmartMatchPresenter get() {
    // Argument order matches the presenter constructor: navigator, event bus, smart-match manager.
    return new LeaderboardSmartMatchPresenter(navigatorProvider.get(), eventBusProvider.get(), smartMatchManagerProvider.get());
  }

  /**
   * Only wraps the three providers; no dependency is resolved until get is called.
   */
  public static Factory<LeaderboardSmartMatchPresenter> create(
      Provider<CreateRandomGameNavigator> navProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new LeaderboardSmartMatchPresenter_Factory(navProvider, eventBusProvider, smartMatchManagerProvider);
  }
}
