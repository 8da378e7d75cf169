/*
 * Dagger factory for the presenter. It keeps one provider per constructor argument plus a members
 * injector. Each get() call pulls a fresh value from every provider, in argument order, and builds
 * a new presenter with them. The presenter then goes through the members injector before it is
 * returned. create is a static shorthand for the constructor.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3FTUEPresenter_Factory implements Factory<W3FTUEPresenter> {
  private final MembersInjector<W3FTUEPresenter> membersInjector;
  private final Provider<W3FTUEFragment> fragmentProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;

  public W3FTUEPresenter_Factory(MembersInjector<W3FTUEPresenter> membersInjector,
      Provider<W3FTUEFragment> fragmentProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public W3FTUEPresenter get() {
    // Constructor injection happens first, then member injection on the finished instance, which
    // is what get() returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3FTUEPresenter(
            fragmentProvider.get(),
            discoverManagerProvider.get(),
            userCenterProvider.get(),
            offlineDialogNavigatorProvider.get(),
            connectivityManagerProvider.get(),
            facebookManagerProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the result typed as Factory.
   */
  public static Factory<W3FTUEPresenter> create(MembersInjector<W3FTUEPresenter> membersInjector,
      Provider<W3FTUEFragment> fragmentProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3FTUEPresenter_Factory(membersInjector, fragmentProvider, discoverManagerProvider, userCenterProvider, offlineDialogNavigatorProvider, connectivityManagerProvider, facebookManagerProvider);
  }
}
