/*
 * Pairs an activity with a reward dialog factory taken from its provider on each create call, so
 * every navigator it returns is new and fixed to the activity it was given.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds an EventRewardDialogNavigator for a given activity.
 */
public final class EventRewardDialogNavigatorFactory {
    private final Provider<EventRewardDialogFactory> eventRewardDialogFactoryProvider;

    @Inject
    public EventRewardDialogNavigatorFactory(Provider<EventRewardDialogFactory> eventRewardDialogFactoryProvider) {
        this.eventRewardDialogFactoryProvider = eventRewardDialogFactoryProvider;
    }

    public EventRewardDialogNavigator create(Activity activity) {
        return new EventRewardDialogNavigator(activity, eventRewardDialogFactoryProvider.get());
    }
}
