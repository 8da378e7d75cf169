/*
 * Opens the solo progression FTUE screen from the activity passed in at construction and plays a
 * slide-in-from-right / slide-out-to-right transition. If getActivity() returns null, execute does
 * nothing.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEActivity;

import javax.inject.Inject;

public class W3SoloProgressionFTUENavigator extends BaseNavigator<Void> {

    @Inject
    public W3SoloProgressionFTUENavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void param) {
        Words2UXBaseActivity activity = getActivity();

        if (activity != null) {
            Intent activityIntent = new Intent(getActivity(), W3SoloProgressionFTUEActivity.class);
            // With CLEAR_TOP and SINGLE_TOP together, an FTUE activity already in the task is
            // brought forward and the activities above it are finished, instead of a second copy
            // being stacked.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(activityIntent);
            // This is called right after startActivity so the custom animations apply to that
            // launch.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
        }
    }

}
