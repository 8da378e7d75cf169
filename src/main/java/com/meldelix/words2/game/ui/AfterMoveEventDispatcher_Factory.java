/*
 * Builds AfterMoveEventDispatcher instances for Dagger. The constructor stores providers for the
 * event bus, the game observers and the game center. Each get() resolves all three and passes them
 * to a new dispatcher, in that order.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AfterMoveEventDispatcher_Factory implements Factory<AfterMoveEventDispatcher> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<GameCenter> gameCenterProvider;

  public AfterMoveEventDispatcher_Factory(Provider<EventBus> eventBusProvider, Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public AfterMoveEventDispatcher get() {
    // No instance is kept here, so every call yields a distinct dispatcher. Whether its three
    // collaborators are shared depends on what each provider returns.
    return new AfterMoveEventDispatcher(eventBusProvider.get(), gameObserversProvider.get(), gameCenterProvider.get());
  }

  public static Factory<AfterMoveEventDispatcher> create(Provider<EventBus> eventBusProvider, Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {
    return new AfterMoveEventDispatcher_Factory(eventBusProvider, gameObserversProvider, gameCenterProvider);
  }
}
