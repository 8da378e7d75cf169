/*
 * Callback for step C, the user center logout. An error is recorded as a caught exception, and
 * both success and failure continue to step D, which does the local teardown and relaunch.
 */
package com.meldelix.words2.ui.common;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;

final class LogoutUserCenterCallback implements AppModelCallback<Void> {

    final Words2UXBaseActivity activity;

    LogoutUserCenterCallback(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + errorMessage));
        activity.logoutSequenceD();
    }

    @Override
    public void onComplete(Void returnData) {

        activity.logoutSequenceD();
    }
}
