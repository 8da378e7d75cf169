/*
 * Injectable factory that creates a new W3WelcomeFtueNavigator for the given activity on each
 * create call.
 */
package com.meldelix.wwf3.ui.welcomeftue;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3WelcomeFtueNavigatorFactory
{
    @Inject
    public W3WelcomeFtueNavigatorFactory() {}

    public final W3WelcomeFtueNavigator create(Words2UXBaseActivity currentActivity)
    {
        return new W3WelcomeFtueNavigator(currentActivity);
    }
}
