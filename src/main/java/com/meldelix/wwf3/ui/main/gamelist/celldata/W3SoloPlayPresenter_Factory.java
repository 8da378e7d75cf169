/*
 * Dagger factory for W3SoloPlayPresenter, holding a provider for each of the three constructor
 * arguments and a members injector. Each get call pulls one value from every provider, builds a
 * new presenter and runs the members injector over it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SoloPlayPresenter_Factory implements Factory<W3SoloPlayPresenter> {
  private final MembersInjector<W3SoloPlayPresenter> membersInjector;

  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public W3SoloPlayPresenter_Factory(
      MembersInjector<W3SoloPlayPresenter> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // These null checks run only with JVM assertions enabled. Without them a null provider is
    // stored and fails at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public final W3SoloPlayPresenter get() {
    // Order matches the presenter constructor: navigator, track helper, connectivity manager.
    // Members injection runs after that constructor returns, so the constructor cannot see any
    // value the injector sets.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3SoloPlayPresenter(
            navigatorProvider.get(), trackHelperProvider.get(), connectivityManagerProvider.get()));
  }

  public static Factory<W3SoloPlayPresenter> create(
      MembersInjector<W3SoloPlayPresenter> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new W3SoloPlayPresenter_Factory(
        membersInjector, navigatorProvider, trackHelperProvider, connectivityManagerProvider);
  }
}
