/*
 * Handles the remote registration result for UserCenter.registerUser. onPostExecute saves the new
 * user, stores server properties from the response, stamps the EULA date and sets the
 * authenticated cookie user; onComplete then hands the user to the app callback. Unlike the login
 * paths, it does not call finalizeLogin, so no USER_LOGGED_IN event is dispatched and no user data
 * fetch starts here. onError maps registration failure codes to app codes with localized messages.
 */
package com.meldelix.wfframework.appmodel.user;

import android.content.Context;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Date;

class RegisterUserCallback extends SimpleRemoteServiceCallback<User, User> {
    final UserCenter userCenter;

    RegisterUserCallback(final UserCenter pCenter, final Context pContext, final AppModelCallback<User> pCallback) {
        super(pContext, pCallback);
        this.userCenter = pCenter;
    }

    @Override
    public void onComplete(final int pStatusCode, final User pData) {
        mAppModelCallback.onComplete(pData);
    }

    @Override
    public void onPostExecute(final int pStatusCode, final User pData) {
        // Runs first so that the current-user EULA update below can find the user it stores.
        this.userCenter.mUserRepository.createUser(pData, true);

        // Store the server properties from the response.
        this.userCenter.storeServerProperties(pData);

        // Sets the last signed EULA date to now; if no current user is found, the update is
        // skipped without notice.
        try {
            this.userCenter.mUserRepository.updateCurrentUserLastSignedEulaDate(new Date());
        } catch (UserNotFoundException ignored) {
        }
        WFCookieJar.setAuthenticatedUser(pData);
    }

    @Override
    public void onError(final int pStatusCode, final RemoteServiceErrorCode pErrorCode, final String pErrorMessage) {
        // PasswordNotSet reuses the login message string; any code not listed falls to the
        // superclass handling.
        switch (pErrorCode) {
            case EmailAlreadyExists:
                notifyCallbackOnError(AppModelErrorCode.UserEmailAlreadyExists,
                        R.string.error_message_user_create_email_taken);
                break;

            case UsernameAlreadyExists:
                notifyCallbackOnError(AppModelErrorCode.UsernameAlreadyExists,
                        R.string.error_message_user_create_username_taken);
                break;

            case UsernameTooLong:
                notifyCallbackOnError(AppModelErrorCode.UsernameTooLong,
                        R.string.error_message_user_create_username_too_long);
                break;

            case IncorrectPassword:
                notifyCallbackOnError(AppModelErrorCode.IncorrectPassword,
                        R.string.error_message_user_create_password_incorrect);
                break;

            case PasswordNotSet:
                notifyCallbackOnError(AppModelErrorCode.PasswordNotSet,
                        R.string.error_message_user_login_password_not_set);
                break;

            default:
                super.onError(pStatusCode, pErrorCode, pErrorMessage);
                break;
        }
    }
}
