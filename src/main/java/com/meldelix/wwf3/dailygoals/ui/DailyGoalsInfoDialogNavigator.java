package com.meldelix.wwf3.dailygoals.ui;

import android.app.Activity;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.R;

/**
 * Shows the dialog that explains daily goals, over the given activity.
 */
public class DailyGoalsInfoDialogNavigator extends BaseNavigator<Void> {

    public DailyGoalsInfoDialogNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(Void unused) {
        Activity activity = getActivity();
        // With no activity the dialog is not opened.
        if (activity == null) {
            return;
        }
        new ConfirmationDialogPresenter(activity.getString(R.string.dg_info_title), activity.getString(R.string.dg_info_body)).show(activity);
    }
}
