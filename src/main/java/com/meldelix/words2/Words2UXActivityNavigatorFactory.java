/*
 * Wraps the given activity in a new Words2UXActivityNavigator on every create call; the factory
 * keeps no state.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Builds a Words2UXActivityNavigator for a given activity.
 */
public class Words2UXActivityNavigatorFactory {

    @Inject
    public Words2UXActivityNavigatorFactory() {
    }

    public Words2UXActivityNavigator create(com.meldelix.words2.ui.common.Words2UXBaseActivity activity) {
        return new Words2UXActivityNavigator(activity);
    }
}
