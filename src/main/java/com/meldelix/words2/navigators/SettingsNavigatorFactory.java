package com.meldelix.words2.navigators;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Builds a SettingsNavigator for a given activity.
 */
public final class SettingsNavigatorFactory {

    @Inject
    public SettingsNavigatorFactory() {
    }

    public SettingsNavigator create(Activity activity) {
        return new SettingsNavigator(activity);
    }
}
