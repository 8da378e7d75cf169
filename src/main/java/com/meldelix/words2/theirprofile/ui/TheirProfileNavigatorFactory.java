package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Builds a TheirProfileNavigator for the activity the profile is opened from.
 */
public final class TheirProfileNavigatorFactory {

    @Inject
    public TheirProfileNavigatorFactory() {
    }

    public TheirProfileNavigator create(Activity activity) {
        return new TheirProfileNavigator(activity);
    }
}
