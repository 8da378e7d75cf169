/*
 * Dagger factory for W2AfterTurnLapserManager: create() or the constructor stores six providers,
 * and each get() resolves all of them and passes the results to a new manager, so no instance is
 * kept here.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2AfterTurnLapserManager_Factory implements Factory<W2AfterTurnLapserManager> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<EOSManager> eosManagerProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory resolves no
   * dependency.
   */
  public W2AfterTurnLapserManager_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EOSManager> eosManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public W2AfterTurnLapserManager get() {
    // Arguments go in the manager's constructor order: application, user center, game center,
    // event bus, track helper, EOS manager. All six types differ, so a wrong order fails to
    // compile rather than passing the wrong object.
    return new W2AfterTurnLapserManager(applicationProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), eventBusProvider.get(), trackHelperProvider.get(), eosManagerProvider.get());
  }

  /**
   * Static entry point that matches the constructor's parameters one for one and adds nothing
   * else.
   */
  public static Factory<W2AfterTurnLapserManager> create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EOSManager> eosManagerProvider) {
    return new W2AfterTurnLapserManager_Factory(applicationProvider, userCenterProvider, gameCenterProvider, eventBusProvider, trackHelperProvider, eosManagerProvider);
  }
}
