/*
 * Produces W3DiscoverHeaderPresenter instances. It holds one provider per constructor argument and
 * asks each provider for a value only when get runs. Every get call builds a new presenter, so
 * state set on it later, such as fromScreen or the title, belongs to that instance alone. create
 * is a static wrapper around the constructor.
 */
package com.meldelix.wwf3.discover.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.wwf3.discover.domain.DiscoverOptOutEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DiscoverHeaderPresenter_Factory implements Factory<W3DiscoverHeaderPresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<DiscoverOptOutEOSConfig> optOutConfigProvider;

  private final Provider<PlaySomeoneNewSettingsNavigator> playSomeoneNewNavigatorProvider;

  /**
   * Stores the providers without resolving them, so dependencies are fetched at each get rather
   * than when the factory is built.
   */
  public W3DiscoverHeaderPresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<DiscoverOptOutEOSConfig> optOutConfigProvider,
      Provider<PlaySomeoneNewSettingsNavigator> playSomeoneNewNavigatorProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.optOutConfigProvider = optOutConfigProvider;
    this.playSomeoneNewNavigatorProvider = playSomeoneNewNavigatorProvider;
  }

  @Override
  public W3DiscoverHeaderPresenter get() {
    // The arguments must follow the presenter constructor's order: track helper, settings
    // navigator, opt-out config, then play-someone-new navigator. Because all four types differ, a
    // swapped order would not compile.
    return new W3DiscoverHeaderPresenter(
        trackHelperProvider.get(),
        settingsNavigatorProvider.get(),
        optOutConfigProvider.get(),
        playSomeoneNewNavigatorProvider.get());
  }

  public static Factory<W3DiscoverHeaderPresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<DiscoverOptOutEOSConfig> optOutConfigProvider,
      Provider<PlaySomeoneNewSettingsNavigator> playSomeoneNewNavigatorProvider) {
    return new W3DiscoverHeaderPresenter_Factory(
        trackHelperProvider,
        settingsNavigatorProvider,
        optOutConfigProvider,
        playSomeoneNewNavigatorProvider);
  }
}
