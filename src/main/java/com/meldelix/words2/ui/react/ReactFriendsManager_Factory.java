/*
 * Dagger factory that holds one provider per ReactFriendsManager constructor dependency. Each
 * get() pulls a value from every provider and constructs a new manager. Because the manager's
 * constructor registers with the popup manager and event bus, every call to get() performs those
 * registrations again. create() is the static entry point for wiring the nine providers.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactFriendsManager_Factory implements Factory<ReactFriendsManager> {
  /**
   * Fields mirror the constructor parameters of ReactFriendsManager one to one, in the same order.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;
  private final Provider<W2ReactUXEOSConfig> reactUXConfigProvider;
  private final Provider<FindMoreGamesDialogFactory> dialogFactoryProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

  public ReactFriendsManager_Factory(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W2ReactUXEOSConfig> reactUXConfigProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider
    // surfaces later as an exception in get().
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert reactUXConfigProvider != null;
    this.reactUXConfigProvider = reactUXConfigProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public ReactFriendsManager get() {
    // Argument order must match the ReactFriendsManager constructor exactly, with dialogFactory
    // third, not in the order the types are imported.
    return new ReactFriendsManager(
        lapsedUserManagerProvider.get(),
        reactUXConfigProvider.get(),
        dialogFactoryProvider.get(),
        popupManagerProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        taxonomyHelperProvider.get());
  }

  /**
   * Only wraps the providers; no provider is invoked until get() is called.
   */
  public static Factory<ReactFriendsManager> create(
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W2ReactUXEOSConfig> reactUXConfigProvider,
      Provider<FindMoreGamesDialogFactory> dialogFactoryProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
    return new ReactFriendsManager_Factory(
        lapsedUserManagerProvider,
        reactUXConfigProvider,
        dialogFactoryProvider,
        popupManagerProvider,
        eosManagerProvider,
        eventBusProvider,
        applicationProvider,
        userCenterProvider,
        taxonomyHelperProvider);
  }
}
