package com.meldelix.words2.ui.badge.badgecase.navigation;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.badge.ui.W2BadgeCaseActivity;
import com.meldelix.words2.navigators.BaseNavigator;

import javax.inject.Inject;

/**
 * Opens the badge case of the user in the data; the badge case reads the "user_id" extra.
 */
public class W2BadgeCaseNavigator extends BaseNavigator<W2BadgeCaseNavigatorData> {

    @Inject
    public W2BadgeCaseNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(W2BadgeCaseNavigatorData data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, W2BadgeCaseActivity.class);
        intent.putExtra("user_id", data.userId());
        activity.startActivity(intent);
    }
}
