/*
 * Dagger factory that builds a new LeaderboardNullStatePresenter on every get call, pulling the
 * navigator, event bus and smart-match manager from their providers at that moment. Because the
 * presenter registers on the event bus in its constructor, each get produces a freshly registered
 * handler that stays registered until its onDetachedFromAdapter runs.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardNullStatePresenter_Factory implements Factory<LeaderboardNullStatePresenter> {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  public LeaderboardNullStatePresenter_Factory(
      Provider<CreateRandomGameNavigator> navProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartProvider) {
    this.navigatorProvider = navProvider;
    this.eventBusProvider = eventBusProvider;
    this.smartMatchManagerProvider = smartProvider;
  }

  @Override
  public final LeaderboardNullStatePresenter get() {
    // Providers are read on each call, so whether a dependency is shared is decided by its
    // provider, not here.
    return new LeaderboardNullStatePresenter(navigatorProvider.get(), eventBusProvider.get(), smartMatchManagerProvider.get());
  }

  /**
   * Only wraps the three providers; no dependency is resolved until get is called.
   */
  public static Factory<LeaderboardNullStatePresenter> create(
      Provider<CreateRandomGameNavigator> navProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartProvider) {
    return new LeaderboardNullStatePresenter_Factory(navProvider, eventBusProvider, smartProvider);
  }
}
