/*
 * Last step of the logout chain: it receives the user-center logout result. Both outcomes make the
 * same three activity calls in order: reset app-wide state, run the subclass hook, then launch the
 * post-logout screen. That launch also clears logoutInProgress and finishes the activity.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

final class Words2UXBaseActivity$12 implements AppModelCallback<Void> {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$12(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String rtf) {
        Words2Application.getInstance().caughtException(
                new IllegalStateException("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: " + rtf));
        activity.postDeauthorizationWorkCompleted();
        activity.onLogoutActionsFinished();
        activity.launchActivityPostDeauthorization();
    }

    @Override
    public final void onComplete(Void voidObject) {
       activity.postDeauthorizationWorkCompleted();
       activity.onLogoutActionsFinished();
       activity.launchActivityPostDeauthorization();
    }
}
