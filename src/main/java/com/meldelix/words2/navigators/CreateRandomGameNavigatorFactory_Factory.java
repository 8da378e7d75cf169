/*
 * Dagger Factory that builds CreateRandomGameNavigatorFactory from five Providers. It hands over
 * the Providers themselves, not their values, so no dependency is resolved until that factory's
 * create is called.
 */
package com.meldelix.words2.navigators;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRandomGameNavigatorFactory_Factory implements Factory<CreateRandomGameNavigatorFactory> {
  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<Boolean> isTabletProvider;

  public CreateRandomGameNavigatorFactory_Factory(Provider<Words2GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null Provider is
    // stored as-is and fails later, when it is used.
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert gameNavigatorFactoryProvider != null;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public CreateRandomGameNavigatorFactory get() {  
    // Each get returns a new factory instance that shares the same Provider objects as every
    // earlier one.
    return new CreateRandomGameNavigatorFactory(gameCenterProvider, eventBusProvider, trackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider);
  }

  /**
   * Static entry point used in place of the constructor; it goes through the same assertions.
   */
  public static Factory<CreateRandomGameNavigatorFactory> create(Provider<Words2GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider) {  
    return new CreateRandomGameNavigatorFactory_Factory(gameCenterProvider, eventBusProvider, trackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider);
  }
}
