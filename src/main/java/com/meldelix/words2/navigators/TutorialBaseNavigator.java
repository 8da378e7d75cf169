/*
 * Starts the tutorial activity over the navigator's activity, tags the request source as the games
 * list and slides it up from the bottom.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ui.tutorial.Words2UXTutorialActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Opens the how-to-play tutorial from the games list; the data is not used.
 */
public class TutorialBaseNavigator extends BaseNavigator<Void> {

    @Inject
    public TutorialBaseNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, Words2UXTutorialActivity.class);
        // CLEAR_TOP removes the activities above an existing tutorial instance. SINGLE_TOP then
        // hands that instance the intent instead of creating a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("TUTORIAL_REQUEST_SOURCE", "gamelist");
        activity.startActivity(intent);
        // Zero gives the departing activity no exit animation.
        activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
    }
}
