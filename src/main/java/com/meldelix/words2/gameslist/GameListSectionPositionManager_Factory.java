package com.meldelix.words2.gameslist;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListSectionPositionManager_Factory implements Factory<GameListSectionPositionManager> {
  private final Provider<EventBus> eventBusProvider;

  public GameListSectionPositionManager_Factory(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GameListSectionPositionManager get() {  
    return new GameListSectionPositionManager(eventBusProvider.get());
  }

  public static Factory<GameListSectionPositionManager> create(Provider<EventBus> eventBusProvider) {  
    return new GameListSectionPositionManager_Factory(eventBusProvider);
  }
}
