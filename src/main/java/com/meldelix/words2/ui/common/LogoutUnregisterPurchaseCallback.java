/*
 * Callback for step B of the logout chain, the purchase unregistration. On error it records the
 * failure as a caught exception; on error or completion it moves on to step C, so a failed
 * unregister does not stop the logout.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.Words2Application;

final class LogoutUnregisterPurchaseCallback extends SimpleRemoteServiceCallback<Void, Void> {

    final Words2UXBaseActivity activity;

    LogoutUnregisterPurchaseCallback(Words2UXBaseActivity activity, Context context, AppModelCallback<Void> appModelCallback) {
        super(context, null);
        this.activity = activity;
    }

    @Override
    public void onError(int method, RemoteServiceErrorCode errorCode, String errorMessage) {
        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorMessage));
        activity.logoutSequenceC();
    }

    /**
     * Nothing happens here; progress to step C is driven only by onComplete and onError.
     */
    @Override
    public void onPostExecute(int method, Void results) {
    }

    @Override
    public void onComplete(int method, Void returnData) {
        activity.logoutSequenceC();
    }
}
