/*
 * Handles the result of unregistering purchases during logout and then asks the user center to log
 * out, passing a LogoutUserCenterCallback for the stored activity. Success and failure both
 * continue the chain, and failure first reports an IllegalStateException tagged with this step.
 */
package com.meldelix.wwf3.common;

import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;

final class LogoutUnregisterPurchaseCallback extends SimpleRemoteServiceCallback<Void, Void> {
    final Words2UXBaseActivity activity;

    LogoutUnregisterPurchaseCallback(Words2UXBaseActivity words2UXBaseActivity, Context context, AppModelCallback appModelCallback) {
        super(context, null);
        this.activity = words2UXBaseActivity;
    }

    /**
     * Nothing happens here; the next logout step starts only from onComplete or onError.
     */
    public final void onPostExecute(int transactionId, Void data) {
    }

    public final void onComplete(int transactionId, Void data) {
        Words2Application.getInstance().getUserCenter().logout(new LogoutUserCenterCallback(this.activity));
    }

    public final void onError(int transactionId, RemoteServiceErrorCode errorCode, String errorMessage) {
        Words2Application.getInstance().caughtException(new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + errorMessage));
        Words2Application.getInstance().getUserCenter().logout(new LogoutUserCenterCallback(this.activity));
    }
}
