/*
 * Dagger Factory that builds CreateRandomGameNavigator directly from six Providers, including one
 * for the activity. This differs from CreateRandomGameNavigatorFactory, where the caller passes
 * the activity. Each get resolves every Provider, constructs a new navigator and then runs the
 * MembersInjector on it. Field or method injection therefore happens after the constructor has
 * stored its arguments.
 */
package com.meldelix.words2.navigators;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateRandomGameNavigator_Factory implements Factory<CreateRandomGameNavigator> {
  /**
   * Applied after construction, to inject any members of CreateRandomGameNavigator beyond the
   * constructor arguments.
   */
  private final MembersInjector<CreateRandomGameNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<Boolean> isTabletProvider;

  /**
   * The null assertions take effect only when Java assertions are enabled.
   */
  public CreateRandomGameNavigator_Factory(MembersInjector<CreateRandomGameNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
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
  public CreateRandomGameNavigator get() {  
    // Order matters here: the Providers are resolved left to right in argument order, the
    // constructor runs, and only then does the instance go through the MembersInjector. The
    // Boolean from isTabletProvider is unboxed, so a null value throws NullPointerException.
    return MembersInjectors.injectMembers(membersInjector, new CreateRandomGameNavigator(activityProvider.get(), gameCenterProvider.get(), eventBusProvider.get(), trackHelperProvider.get(), gameNavigatorFactoryProvider.get(), isTabletProvider.get()));
  }

  public static Factory<CreateRandomGameNavigator> create(MembersInjector<CreateRandomGameNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider) {  
    return new CreateRandomGameNavigator_Factory(membersInjector, activityProvider, gameCenterProvider, eventBusProvider, trackHelperProvider, gameNavigatorFactoryProvider, isTabletProvider);
  }
}
