package com.meldelix.words2.gdpr.ui;

import android.app.AlertDialog;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Tells the player the account is locked at their request (data processing restricted). The dialog can only be closed with its button.
 */
public class GdprSuspendedDialogNavigator extends BaseNavigator<GdprSuspendedDialogNavigatorData> {

    @Inject
    public GdprSuspendedDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(GdprSuspendedDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gdpr_account_locked_title)
                .setMessage(R.string.gdpr_account_locked_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
