/*
 * Builds CreateRandomGameNavigatorFactory instances for Dagger. It holds the six providers that
 * factory needs: event bus, track helper, game navigator factory, tablet flag, game create manager
 * and smart match manager. Unlike the other factories in this package, get() passes the providers
 * themselves and resolves none of them.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateRandomGameNavigatorFactory_Factory implements Factory<CreateRandomGameNavigatorFactory> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  /**
   * The tablet flag is held as a Provider of Boolean, so its value is read only when the built
   * factory's create() runs.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  /**
   * The providers are stored as given and are not checked for null.
   */
  public CreateRandomGameNavigatorFactory_Factory(Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.isTabletProvider = isTabletProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public CreateRandomGameNavigatorFactory get() {
    // The provider objects themselves are passed, with no .get() calls. Nothing is built here; the
    // built factory resolves each provider in its own create(), once per navigator it makes. The
    // argument order must match CreateRandomGameNavigatorFactory's constructor.
    return new CreateRandomGameNavigatorFactory(eventBusProvider, trackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider);
  }

  public static Factory<CreateRandomGameNavigatorFactory> create(Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new CreateRandomGameNavigatorFactory_Factory(eventBusProvider, trackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider, gameCreateManagerProvider, smartMatchManagerProvider);
  }
}
