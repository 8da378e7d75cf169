/*
 * Dagger factory for W2LapserInviteManager that stores six providers and, on each get(), resolves
 * all of them into a new manager; it caches nothing, so every call yields a separate instance.
 */
package com.meldelix.words2.lapserinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2LapserInviteManager_Factory implements Factory<W2LapserInviteManager> {
  private final Provider<Words2Application> appProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get().
   */
  public W2LapserInviteManager_Factory(Provider<Words2Application> appProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<FacebookManager> facebookManagerProvider) {
    this.appProvider = appProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public W2LapserInviteManager get() {
    // The order is application, user center, event bus, track helper, EOS manager, Facebook
    // manager; it differs from the after-turn manager's factory, which takes a game center and
    // puts the event bus fourth. The types are distinct, so a mismatch fails to compile.
    return new W2LapserInviteManager(appProvider.get(), userCenterProvider.get(), eventBusProvider.get(), trackHelperProvider.get(), eosManagerProvider.get(), facebookManagerProvider.get());
  }

  /**
   * Static entry point with the constructor's parameters; it only wraps them.
   */
  public static Factory<W2LapserInviteManager> create(Provider<Words2Application> appProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EOSManager> eosManagerProvider, Provider<FacebookManager> facebookManagerProvider) {
    return new W2LapserInviteManager_Factory(appProvider, userCenterProvider, eventBusProvider, trackHelperProvider, eosManagerProvider, facebookManagerProvider);
  }
}
