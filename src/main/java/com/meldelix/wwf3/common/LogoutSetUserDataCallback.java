/*
 * Handles the result of the user-data call during logout and moves the chain on to unregistering
 * purchases, handing the same activity to a LogoutUnregisterPurchaseCallback. Both the error path
 * and the success path make that call, so a failed user-data call never halts logout.
 */
package com.meldelix.wwf3.common;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;

final class LogoutSetUserDataCallback implements AppModelCallback<UserData> {
    final Words2UXBaseActivity activity;

    LogoutSetUserDataCallback(Words2UXBaseActivity words2UXBaseActivity) {
        this.activity = words2UXBaseActivity;
    }

    public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        // The failure is only reported to the application, tagged with this step's name, before
        // the chain carries on.
        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_SET_DATA_ERROR: " + errorMessage));
        W2ComponentProvider.get().provideUserCenter().unregisterPurchase(new LogoutUnregisterPurchaseCallback(this.activity, Words2Application.getInstance(), null));
    }

    public final void onComplete(UserData data) {
        W2ComponentProvider.get().provideUserCenter().unregisterPurchase(new LogoutUnregisterPurchaseCallback(this.activity, Words2Application.getInstance(), null));
    }
}
