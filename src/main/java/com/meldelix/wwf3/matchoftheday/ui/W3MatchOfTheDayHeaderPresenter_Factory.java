/*
 * Dagger Factory for W3MatchOfTheDayHeaderPresenter. Each get resolves the SettingsNavigator and
 * Words2ZTrackHelper Providers at that moment and builds a new header presenter from the two
 * values, in the order the presenter's constructor takes them.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayHeaderPresenter_Factory implements Factory<W3MatchOfTheDayHeaderPresenter> {
    private final Provider<SettingsNavigator> settingsNavigatorProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    public W3MatchOfTheDayHeaderPresenter_Factory(Provider<SettingsNavigator> settingsNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        this.settingsNavigatorProvider = settingsNavigatorProvider;
        this.trackHelperProvider = trackHelperProvider;
    }

    /**
     * Calls get on both Providers on every invocation, so the Providers decide how the two
     * dependencies are scoped, while the presenter itself is always new.
     */
    public W3MatchOfTheDayHeaderPresenter get() {
        return new W3MatchOfTheDayHeaderPresenter(this.settingsNavigatorProvider.get(), this.trackHelperProvider.get());
    }

    public static Factory<W3MatchOfTheDayHeaderPresenter> create(Provider<SettingsNavigator> settingsNavigatorProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
        return new W3MatchOfTheDayHeaderPresenter_Factory(settingsNavigatorProvider, trackHelperProvider);
    }
}
