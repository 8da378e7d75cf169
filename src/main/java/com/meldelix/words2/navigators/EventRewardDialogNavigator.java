/*
 * Takes reward dialog data and, if the activity it was made for is still alive, builds the dialog
 * through the reward dialog factory and shows it.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;

/**
 * Shows an event's reward dialog over the activity.
 */
public class EventRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {

    private final EventRewardDialogFactory eventRewardDialogFactory;

    public EventRewardDialogNavigator(Activity activity, EventRewardDialogFactory eventRewardDialogFactory) {
        super(activity);
        this.eventRewardDialogFactory = eventRewardDialogFactory;
    }

    @Override
    public void execute(GenericRewardDialogData data) {
        Activity activity = getActivity();
        // Skips when the activity has been collected or is finishing, since a dialog shown over a
        // closing activity has no live window to attach to.
        if (activity != null && !activity.isFinishing()) {
            eventRewardDialogFactory.create(activity, data).show();
        }
    }
}
