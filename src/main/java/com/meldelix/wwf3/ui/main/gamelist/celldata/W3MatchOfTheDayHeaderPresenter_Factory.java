/*
 * Builds a W3MatchOfTheDayHeaderPresenter each time get is called. It fetches a navigator and a
 * track helper from their providers, passes them to the constructor, and then runs member
 * injection on the new object. Because of that order, any injected members are set only after the
 * constructor has finished.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3MatchOfTheDayHeaderPresenter_Factory implements Factory<W3MatchOfTheDayHeaderPresenter> {
  private final MembersInjector<W3MatchOfTheDayHeaderPresenter> membersInjector;
  private final Provider<SettingsNavigator> settingsNavigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * These null checks apply only when assertions are enabled.
   */
  public W3MatchOfTheDayHeaderPresenter_Factory(MembersInjector<W3MatchOfTheDayHeaderPresenter> membersInjector, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public W3MatchOfTheDayHeaderPresenter get() {
    // Injection goes through MembersInjectors, and the presenter it returns is handed back to the
    // caller.
    return MembersInjectors.injectMembers(
        membersInjector, new W3MatchOfTheDayHeaderPresenter(settingsNavigatorProvider.get(), trackHelperProvider.get()));
  }

  public static Factory<W3MatchOfTheDayHeaderPresenter> create(MembersInjector<W3MatchOfTheDayHeaderPresenter> membersInjector, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {  
    return new W3MatchOfTheDayHeaderPresenter_Factory(membersInjector, settingsNavigatorProvider, trackHelperProvider);
  }
}
