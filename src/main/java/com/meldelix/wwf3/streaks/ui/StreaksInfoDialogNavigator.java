package com.meldelix.wwf3.streaks.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.navigators.BaseNavigator;

/**
 * Opens the streaks info dialog screen. A given opponent id is passed on so the dialog shows the
 * streak with that user; null opens the general streaks info.
 */
public class StreaksInfoDialogNavigator extends BaseNavigator<Long> {

    public StreaksInfoDialogNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(Long opponentId) {
        Activity activity = getActivity();
        // With no activity the dialog is not opened.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, StreaksInfoDialogActivity.class);
        if (opponentId != null) {
            intent.putExtra("STREAKS_OPPONENT_ID", opponentId.longValue());
        }
        activity.startActivity(intent);
    }
}
