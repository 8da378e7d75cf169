/*
 * Dependency-injection factory that builds a GameListSectionPositionManager from an event bus
 * provider.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListSectionPositionManager_Factory implements Factory<GameListSectionPositionManager> {
  private final Provider<EventBus> eventBusProvider;

  public GameListSectionPositionManager_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Makes a new manager on each call; single-instance reuse relies on the component honouring the
   * class's Singleton scope.
   */
  @Override
  public GameListSectionPositionManager get() {
    return new GameListSectionPositionManager(eventBusProvider.get());
  }

  public static Factory<GameListSectionPositionManager> create(Provider<EventBus> eventBusProvider) {
    return new GameListSectionPositionManager_Factory(eventBusProvider);
  }
}
