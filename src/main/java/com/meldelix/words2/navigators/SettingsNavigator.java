/*
 * Starts the settings activity for a result from the navigator's activity. The scroll-to row is
 * added as an extra only when one is given.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Opens the settings screen; the data, when given, is the settings row to scroll to.
 */
public class SettingsNavigator extends BaseNavigator<Integer> {

    @Inject
    public SettingsNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(Integer scrollToItem) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, Words2UXSettingsActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing settings instance in the task is
        // reused instead of a second one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A null Integer leaves the extra out, so intValue() is never called on null.
        if (scrollToItem != null) {
            intent.putExtra("scroll_to_item", scrollToItem.intValue());
        }
        // Request code 3 comes back to this activity's onActivityResult when settings finishes.
        activity.startActivityForResult(intent, 3);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);
    }
}
