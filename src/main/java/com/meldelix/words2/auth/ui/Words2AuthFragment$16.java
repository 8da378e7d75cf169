/*
 * Callback for a login attempt that returns a User, shaped like the password-login callback but
 * with different reactions: an unknown user is offered account creation and a wrong password
 * starts a recent-device check instead of a field error. Success with a non-null User records an
 * email_connect event and runs onAuthSuccess; a null User is rerouted to onError as UNKNOWN_ERROR.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$16 implements AppModelCallback<User>
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$16(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        // Unlike the password-login callback, the button text is not reset on failure.
        Words2AuthFragment.hideProgress(this.fragment);
        switch (appModelErrorCode) {
            case NO_NETWORK: {
                Words2AuthFragment.handleNetworkError(this.fragment);
                return;
            }
            // No account for the login leads to the create-account prompt.
            case USER_NOT_FOUND: {
                Words2AuthFragment.showCreateAccountPrompt(this.fragment);
                return;
            }
            case NO_PASSWORD_SET: {
                Words2AuthFragment.sendPasswordReset(this.fragment, Words2AuthFragment$ResetPasswordReason.NO_PASSWORD_SET);
                return;
            }
            // A wrong password shows no message here; control passes to checkRecentDevice with
            // false.
            case INCORRECT_PASSWORD: {
                Words2AuthFragment.checkRecentDevice(this.fragment, false);
                return;
            }
            case UNACTIVATED_ACCOUNT: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_unactivated_account);
                return;
            }
            default: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_default);
                return;
            }
        }
    }
    
    @Override
    public final void onComplete(final User user) {
        Words2AuthFragment.hideProgress(this.fragment);
        // Null user: SSO is set to be ignored, then onError with UNKNOWN_ERROR hides progress
        // again and falls through to the default message.
        if (user == null) {
            this.fragment.facebookManager.setIgnoreSSO(true);
            this.onError(AppModelErrorCode.UNKNOWN_ERROR, this.fragment.getSafeString(R.string.error_message_remote_service_command_unknown_error));
            return;
        }
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, new String[] { "Es", "22", String.valueOf(user.getUserId()) });
        Words2AuthFragment.onAuthSuccess(this.fragment);
    }
}
