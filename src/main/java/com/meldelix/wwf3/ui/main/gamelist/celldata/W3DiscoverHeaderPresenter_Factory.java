/*
 * Dagger factory for W3DiscoverHeaderPresenter. Each get() constructs a new presenter from the
 * current track helper and settings navigator provider values, then runs the stored members
 * injector on it before returning it.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3DiscoverHeaderPresenter_Factory implements Factory<W3DiscoverHeaderPresenter> {
  private final MembersInjector<W3DiscoverHeaderPresenter> membersInjector;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is stored and fails at
   * the first get().
   */
  public W3DiscoverHeaderPresenter_Factory(
      MembersInjector<W3DiscoverHeaderPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public W3DiscoverHeaderPresenter get() {
    // Each call yields a fresh presenter, so a fromScreen set on one instance is not shared with
    // the others.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3DiscoverHeaderPresenter(
            trackHelperProvider.get(),
            settingsNavigatorProvider.get()));
  }

  /**
   * Delegates straight to the constructor.
   */
  public static Factory<W3DiscoverHeaderPresenter> create(
      MembersInjector<W3DiscoverHeaderPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider) {  
    return new W3DiscoverHeaderPresenter_Factory(
        membersInjector,
        trackHelperProvider,
        settingsNavigatorProvider);
  }
}
