/*
 * execute builds an intent for W2UXTheirProfileActivity that carries the user and game ids from
 * the data, starts the activity, then applies the data's animations.
 */
package com.meldelix.words2.theirprofile.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.navigators.BaseNavigator;

import javax.inject.Inject;

/**
 * Opens the profile screen of another player, with the enter and exit animations the data carries.
 */
public class TheirProfileNavigator extends BaseNavigator<TheirProfileData> {

    @Inject
    public TheirProfileNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(TheirProfileData data) {
        Activity activity = getActivity();
        // When getActivity() returns null, the navigation is dropped without any error.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, W2UXTheirProfileActivity.class);
        intent.putExtra(W2UXTheirProfileActivity.EXTRA_USER_ID, data.userId());
        intent.putExtra(W2UXTheirProfileActivity.EXTRA_GAME_ID, data.gameId());
        activity.startActivity(intent);
        // This must come right after startActivity for the animations to apply to this transition.
        activity.overridePendingTransition(data.enterAnim(), data.exitAnim());
    }
}
