package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;

/**
 * Opens the admin preferences (debug) screen the activity manager names.
 */
public class AdminPreferenceNavigator extends BaseNavigator<Void> {

    private final ActivityManager activityManager;

    @Inject
    public AdminPreferenceNavigator(Words2UXBaseActivity activity, ActivityManager activityManager) {
        super(activity);
        this.activityManager = activityManager;
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.ADMIN_PREFERENCES));
        // at its table of contents, as the main screen opens the debug menu
        intent.putExtra("section", DebugMenuSection.SectionType.TABLE_OF_CONTENTS);
        activity.startActivity(intent);
    }
}
