/*
 * Produces W3DiscoverPresenter instances from nine providers, one for each constructor argument,
 * including a named is_tablet Boolean. Nothing is resolved in the constructor. get pulls a value
 * from every provider in constructor order and builds a new presenter on each call, so no
 * presenter is shared between calls. The static create method returns a new factory with the same
 * providers.
 */
package com.meldelix.wwf3.discover.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverEntryCellFactory;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DiscoverPresenter_Factory implements Factory<W3DiscoverPresenter> {
  /**
   * The same DiscoverManager value is passed both to the base presenter and into this class's own
   * field.
   */
  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<DiscoverEntryCellFactory> entryCellFactoryProvider;

  /**
   * This provider is boxed, but the constructor takes a primitive boolean. get therefore unboxes
   * the value, and a null from this provider would throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * The parameters are stored in the order the presenter constructor expects; get relies on that
   * pairing.
   */
  public W3DiscoverPresenter_Factory(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<DiscoverEntryCellFactory> entryCellFactoryProvider,
      Provider<Boolean> isTabletProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.profileCardNavigatorProvider = profileCardNavigatorProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.createGameDialogNavigatorProvider = createGameDialogNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.entryCellFactoryProvider = entryCellFactoryProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public W3DiscoverPresenter get() {
    // The values are passed positionally: discover manager, track helper, profile card navigator,
    // create-game navigator, create-game dialog navigator, connectivity manager, user center,
    // entry cell factory, and the tablet flag last. The two create-game navigator types differ, so
    // swapping them would fail to compile rather than misroute at runtime.
    return new W3DiscoverPresenter(
        discoverManagerProvider.get(),
        trackHelperProvider.get(),
        profileCardNavigatorProvider.get(),
        createGameNavigatorProvider.get(),
        createGameDialogNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        userCenterProvider.get(),
        entryCellFactoryProvider.get(),
        isTabletProvider.get());
  }

  /**
   * This has the same parameter list as the constructor. It exists so callers can obtain the
   * factory typed as Factory without naming the concrete class.
   */
  public static Factory<W3DiscoverPresenter> create(
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<DiscoverProfileCardNavigator> profileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<CreateGameAgainstUserDialogNavigator> createGameDialogNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<DiscoverEntryCellFactory> entryCellFactoryProvider,
      Provider<Boolean> isTabletProvider) {
    return new W3DiscoverPresenter_Factory(
        discoverManagerProvider,
        trackHelperProvider,
        profileCardNavigatorProvider,
        createGameNavigatorProvider,
        createGameDialogNavigatorProvider,
        connectivityManagerProvider,
        userCenterProvider,
        entryCellFactoryProvider,
        isTabletProvider);
  }
}
