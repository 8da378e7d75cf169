package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.AlertDialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Explains what the "optimize app" setting shares: which other apps are installed, checked at
 * most once a day while the setting is on.
 */
public class AppTrackingInformationNavigator extends BaseNavigator<Void> {

    @Inject
    public AppTrackingInformationNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_tracking_info_title)
                .setMessage(R.string.app_tracking_info_message)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
