/*
 * Lets code that already holds an Activity build a navigator itself: each create call wraps the
 * given activity in a new W2BadgeCaseNavigator.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Builds a W2BadgeCaseNavigator for a given activity.
 */
public final class W2BadgeCaseNavigatorFactory {

    @Inject
    public W2BadgeCaseNavigatorFactory() {
    }

    public W2BadgeCaseNavigator create(Activity activity) {
        return new W2BadgeCaseNavigator(activity);
    }
}
