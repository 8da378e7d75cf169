/*
 * Opens the create-game screen from the current activity, recording a "viewed" create-game flow
 * event first; it takes no arguments and does nothing when the activity is gone.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;

import javax.inject.Inject;

public class W3CreateGameNavigator extends BaseNavigator<Void> {

    Words2ZTrackHelper trackHelper;

    @Inject
    public W3CreateGameNavigator(Words2UXBaseActivity context, Words2ZTrackHelper trackHelper) {
        super(context);
        this.trackHelper = trackHelper;
    }

    @Override
    public void execute(Void args) {
        Words2UXBaseActivity activity = getActivity();
        // With no live activity, neither the tracking event nor the launch happens.
        if (activity != null) {
            trackHelper.countFlowsCreateGame("viewed", null);
            Intent i = new Intent(activity, W3CreateGameActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a create-game screen already on the back stack,
            // closing anything above it, instead of stacking a second one.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(i);
        }
    }
}
