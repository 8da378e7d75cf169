/*
 * Creates AfterMoveEventDispatcher objects for the injection graph from providers of the event
 * bus, the observer registry and the game center. Every construction path calls the dispatcher
 * constructor, which registers its own observer. Each get call therefore adds one more listener to
 * the registry, and each of those listeners posts its own events.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterMoveEventDispatcher_Factory implements Factory<AfterMoveEventDispatcher> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<GameCenter> gameCenterProvider;

  /**
   * The providers are only stored here; their values are resolved on each get.
   */
  public AfterMoveEventDispatcher_Factory(Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public AfterMoveEventDispatcher get() {
    // Gives the same result as provideInstance, built inline.
    AfterMoveEventDispatcher instance =
        new AfterMoveEventDispatcher(eventBusProvider.get(), gameObserversProvider.get(), gameCenterProvider.get());
    return instance;
  }

  public static AfterMoveEventDispatcher provideInstance(Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {
    return new AfterMoveEventDispatcher(eventBusProvider.get(), gameObserversProvider.get(), gameCenterProvider.get());
  }

  public static AfterMoveEventDispatcher_Factory create(Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider, Provider<GameCenter> gameCenterProvider) {
    return new AfterMoveEventDispatcher_Factory(eventBusProvider, gameObserversProvider, gameCenterProvider);
  }

  /**
   * Builds from ready values, and the new dispatcher still registers its observer.
   */
  public static AfterMoveEventDispatcher newAfterMoveEventDispatcher(EventBus eventBus,
      GameObservers gameObservers, GameCenter gameCenter) {
    return new AfterMoveEventDispatcher(eventBus, gameObservers, gameCenter);
  }
}
