/*
 * Builds NoTurnUXManager objects for dependency injection. It keeps one Provider per constructor
 * argument and, on each get(), pulls a value from every provider and passes them to the
 * constructor in order. The static create method only wraps the given providers in a new factory.
 */
package com.meldelix.words2.managers;


import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so injection code can ask it for NoTurnUXManager objects.
 */
public final class NoTurnUXManager_Factory implements Factory<NoTurnUXManager> {
  /**
   * One provider per constructor parameter, declared in the same order the constructor takes them.
   */
  private final Provider<Words2HttpRemoteService> httpRemoteServiceProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<XPromoManager> xPromoManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;
  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Each provider is only stored here and is not called until get().
   */
  public NoTurnUXManager_Factory(
      Provider<Words2HttpRemoteService> httpRemoteServiceProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<Gson> gsonProvider) {
    // Java assert statements run only when assertions are enabled in the JVM; otherwise a null
    // provider is stored and fails later, in get().
    assert httpRemoteServiceProvider != null;
    this.httpRemoteServiceProvider = httpRemoteServiceProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert xPromoManagerProvider != null;
    this.xPromoManagerProvider = xPromoManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert findMoreGamesDialogFactoryProvider != null;
    this.findMoreGamesDialogFactoryProvider = findMoreGamesDialogFactoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert reactFriendsManagerProvider != null;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a new object and returns it unchanged; nothing in this method keeps an
   * earlier instance.
   */
  @Override
  public NoTurnUXManager get() {
    // The arguments must follow the constructor's parameter order; all thirteen types differ, so a
    // misordered list does not compile. Each new manager registers itself with the event bus and
    // the popup manager inside its constructor.
    return new NoTurnUXManager(
        httpRemoteServiceProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        popupManagerProvider.get(),
        eosManagerProvider.get(),
        xPromoManagerProvider.get(),
        connectivityManagerProvider.get(),
        findMoreGamesDialogFactoryProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        lapsedUserManagerProvider.get(),
        reactFriendsManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static helper that returns a new factory for the given providers without caching it.
   */
  public static Factory<NoTurnUXManager> create(
      Provider<Words2HttpRemoteService> httpRemoteServiceProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<Gson> gsonProvider) {
    return new NoTurnUXManager_Factory(
        httpRemoteServiceProvider,
        applicationProvider,
        eventBusProvider,
        popupManagerProvider,
        eosManagerProvider,
        xPromoManagerProvider,
        connectivityManagerProvider,
        findMoreGamesDialogFactoryProvider,
        userCenterProvider,
        gameCenterProvider,
        lapsedUserManagerProvider,
        reactFriendsManagerProvider,
        gsonProvider);
  }
}
