/*
 * Turns the remote login result into the app-level result for the email/password and SSO logins
 * that UserCenter starts. onPostExecute checks the returned user against the locally signed-in
 * Facebook user. It then either finalizes the login through UserCenter or records a mismatch in
 * mFailLogin. onComplete reads that flag and reports an error or passes the user on, so it needs
 * onPostExecute to have run first for the same response. onError turns known login failure codes
 * into app error codes with localized messages.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

class LoginUserCallback extends SimpleRemoteServiceCallback<User, User> {
    /**
     * Set only in onPostExecute; once true, the login is neither finalized nor reported as
     * successful.
     */
    private boolean mFailLogin;
    final UserCenter userCenter;

    LoginUserCallback(final UserCenter pCenter, final Context pContext, final AppModelCallback<User> pCallback) {
        super(pContext, pCallback);
        this.mFailLogin = false;
        this.userCenter = pCenter;
    }

    @Override
    public void onComplete(final int pStatusCode, final User pData) {
        if (this.mFailLogin) {
            final String errorMessage = mApplicationContext.getString(R.string.error_message_facebook_attach_failed_mismatch);
            mAppModelCallback.onError(AppModelErrorCode.FacebookMismatch, errorMessage);
        } else {
            mAppModelCallback.onComplete(pData);
        }
    }

    @Override
    public void onPostExecute(final int pStatusCode, final User pData) {
            // The Facebook check applies only while the remote service reports a Facebook account
            // as attached; otherwise the login always goes on to finalize.
            if (userCenter.mRemoteService.isFacebookAttached()) {
                final FacebookUser currentFacebookUser = this.userCenter.mFacebookManager.getCurrentFacebookUser();
                // A mismatch needs a signed-in Facebook user and a nonzero Facebook ID on the
                // server user that differs from it; for example, server ID 42 against local ID 7
                // fails, while server ID 0 passes.
                if (currentFacebookUser != null && pData.getFacebookId() != 0L && pData.getFacebookId() != currentFacebookUser.getId()) {
                    this.mFailLogin = true;
                    return;
                }
            }
        // Passes null as the last signed EULA date, unlike the one-argument finalizeLogin, which
        // stamps the current date.
        this.userCenter.finalizeLogin(pData, null);
    }

    @Override
    public void onError(final int pStatusCode, final RemoteServiceErrorCode pErrorCode, final String pErrorMessage) {
        // Five login codes map to app codes with login-specific strings; any other code goes to
        // the superclass handling.
        switch (pErrorCode) {
            case UsernameAlreadyExists: {
                this.notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists, R.string.error_message_user_login_username_taken);
                break;
            }
            case IncorrectPassword: {
                this.notifyCallbackOnError(AppModelErrorCode.IncorrectPassword, R.string.error_message_user_login_password_incorrect);
                break;
            }
            case PasswordNotSet: {
                this.notifyCallbackOnError(AppModelErrorCode.PasswordNotSet, R.string.error_message_user_login_password_not_set);
                break;
            }
            case UserNotFound: {
                this.notifyCallbackOnError(AppModelErrorCode.UserNotFound, R.string.error_message_user_login_email_not_found);
                break;
            }
            case UnactivatedAccount: {
                this.notifyCallbackOnError(AppModelErrorCode.UnactivatedAccount, R.string.error_message_user_login_account_not_activated);
                break;
            }
            default: {
                super.onError(pStatusCode, pErrorCode, pErrorMessage);
                break;
            }
        }
    }
}
