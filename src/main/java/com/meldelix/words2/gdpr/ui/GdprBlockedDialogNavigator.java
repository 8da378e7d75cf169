package com.meldelix.words2.gdpr.ui;

import android.app.AlertDialog;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Tells the player the account has been closed at their request. The dialog can only be closed with its button.
 */
public class GdprBlockedDialogNavigator extends BaseNavigator<GdprBlockedDialogNavigatorData> {

    @Inject
    public GdprBlockedDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(GdprBlockedDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gdpr_account_closed_title)
                .setMessage(R.string.gdpr_account_closed_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }
}
