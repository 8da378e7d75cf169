/*
 * Callback for step A, where the user data is replaced with an empty map. An error is recorded as
 * a caught exception, and either outcome proceeds to step B, so the chain continues even after a
 * failure.
 */
package com.meldelix.words2.ui.common;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.words2.Words2Application;

final class LogoutUserDataCallback implements AppModelCallback<UserData> {

    final Words2UXBaseActivity activity;

    LogoutUserDataCallback(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + errorMessage));
        activity.logoutSequenceB();
    }

    @Override
    public void onComplete(UserData returnData) {
        activity.logoutSequenceB();
    }
}
