package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Logs the player out from settings: returns to the main screen with the "finish" extra, which
 * makes it run the logout.
 */
public class LogoutButtonClickNavigator extends BaseNavigator<Void> {

    private final ActivityManager activityManager;

    @Inject
    public LogoutButtonClickNavigator(Words2UXBaseActivity activity, ActivityManager activityManager) {
        super(activity);
        this.activityManager = activityManager;
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, activityManager.getActivityClass(ActivityManager.ActivityIdentifier.MAIN));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("finish", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
