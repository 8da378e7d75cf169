/*
 * Third step of the logout chain: it handles the purchase unregistration started by
 * Words2UXBaseActivity$10. Whether that completes or fails, it asks the user center to log out
 * with a Words2UXBaseActivity$12 callback. A failure is first reported as an IllegalStateException
 * carrying rtf.
 */
package com.meldelix.words2.common;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;

final class Words2UXBaseActivity$11 extends SimpleRemoteServiceCallback<Void, Void> {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$11(Words2UXBaseActivity activity, Context context, AppModelCallback appModelCallback) {
        super(context, null);
        this.activity = activity;
    }

    /**
     * Does nothing; only onComplete and onError continue the chain.
     */
    @Override
    public final void onPostExecute(int requestId, Void result) {}

    @Override
    public final void onError(int requestId, RemoteServiceErrorCode errorCode, String rtf) {
        Words2Application.getInstance().caughtException(
                new IllegalStateException("LOGOUT_SEQUENCE_UNREGISTER_PURCHASE_ERROR: " + rtf));

        // ensure we tell the server to log them out
        Words2Application.getInstance().getUserCenter().logout(new Words2UXBaseActivity$12(activity));
    }

    @Override
    public final void onComplete(int requestId, Void result) {
        // ensure we tell the server to log them out
        Words2Application.getInstance().getUserCenter().logout(new Words2UXBaseActivity$12(activity));
    }
}
