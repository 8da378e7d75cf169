/*
 * Callback for an email login with a password that returns a User. Both outcomes hide progress;
 * failure also resets the form button to the start-playing text and then picks a reaction by error
 * code, while success records an email_connect event and runs onAuthSuccess. A null User on
 * success is turned into an UNKNOWN_ERROR failure after the Facebook manager is set to ignore SSO.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$15 implements AppModelCallback<User>
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$15(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        // Reset on every failure, whatever the code, so the form is ready for another attempt.
        this.fragment.loginForm.setButtonText(R.string.auth_start_playing);
        switch (appModelErrorCode) {
            case NO_NETWORK: {
                Words2AuthFragment.handleNetworkError(this.fragment);
                return;
            }
            // An unknown user here leads to the password prompt, not the create-account prompt
            // that the other login callback uses.
            case USER_NOT_FOUND: {
                Words2AuthFragment.showPasswordPrompt(this.fragment);
                return;
            }
            case NO_PASSWORD_SET: {
                Words2AuthFragment.sendPasswordReset(this.fragment, Words2AuthFragment$ResetPasswordReason.NO_PASSWORD_SET);
                return;
            }
            // currentScreenId is switched before counting, so the viewed event and later events
            // carry the invalid-password screen id; the message is then shown on the password
            // field.
            case INCORRECT_PASSWORD: {
                this.fragment.currentScreenId = "k_sc_email_invalid_pw";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.currentScreenId, "viewed", null, new String[] { "k" });
                Words2AuthFragment.showFieldError(this.fragment, R.string.auth_error_incorrect_password, Words2AuthFragment$ErrorDisplayTarget.PASSWORD);
                return;
            }
            case UNACTIVATED_ACCOUNT: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_unactivated_account);
                return;
            }
            // Any code not listed, including the UNKNOWN_ERROR raised for a null user, shows the
            // default auth error.
            default: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_default);
                return;
            }
        }
    }
    
    @Override
    public final void onComplete(final User user) {
        Words2AuthFragment.hideProgress(this.fragment);
        // Null user trace: progress is hidden here, then onError hides it again, resets the button
        // text and, since UNKNOWN_ERROR has no case, shows auth_error_default.
        if (user == null) {
            this.fragment.facebookManager.setIgnoreSSO(true);
            // The message string is not read by onError; only the code decides the outcome.
            this.onError(AppModelErrorCode.UNKNOWN_ERROR, this.fragment.getSafeString(R.string.error_message_remote_service_command_unknown_error));
            return;
        }
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, new String[] { "Es", "22", String.valueOf(user.getUserId()) });
        Words2AuthFragment.onAuthSuccess(this.fragment);
    }
}
