/*
 * Checks for a signed-in player and, when there is one, starts the edit-profile activity from the
 * weakly held activity the navigator was made with.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

/**
 * Opens the edit-profile screen of the signed-in player; without a current user it logs the
 * failure and stays put.
 */
public class EditProfileNavigator extends BaseNavigator<Void> {
    private final Words2UserCenter mUserCenter;
    private final ExceptionLogger mExceptionLogger;

    public EditProfileNavigator(Activity activity, Words2UserCenter userCenter, ExceptionLogger exceptionLogger) {
        super(activity);
        this.mUserCenter = userCenter;
        this.mExceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        // The base class holds the activity weakly, so it may already be collected; then there is
        // nothing to start from.
        if (activity == null) {
            return;
        }
        try {
            // The returned id is discarded; the call matters only because it throws when no user
            // is signed in, which ends execute before the screen opens.
            mUserCenter.getUserId();
        } catch (UserNotFoundException e) {
            mExceptionLogger.caughtException(e);
            return;
        }
        activity.startActivity(new Intent(activity, NewEditProfileFragmentActivity.class));
    }
}
