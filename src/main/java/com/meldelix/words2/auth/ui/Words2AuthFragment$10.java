/*
 * Callback for an email account-creation request that returns a User; both outcomes first hide the
 * progress indicator. Success records an email_connect event, plus a guest_connect event when the
 * fragment's pendingFlag is set, logs the account creation with the install tracker and then hands
 * off to onAuthSuccess. Failure records a guest_connect failure under the same flag, then maps the
 * error code to the network handler, a field or general message, or a password-reset request.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$10 implements AppModelCallback<User>
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$10(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        // Only the guest flow is counted on failure; no email_connect failure event is sent from
        // here.
        if (this.fragment.pendingFlag) {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "failed", null, new String[] { "Uf" });
        }
        switch (appModelErrorCode) {
            case NO_NETWORK: {
                Words2AuthFragment.handleNetworkError(this.fragment);
                return;
            }
            // A taken email is shown against the email field, while a taken username gets a
            // general message with no field target.
            case EMAIL_TAKEN: {
                Words2AuthFragment.showFieldError(this.fragment, R.string.auth_error_email_taken, Words2AuthFragment$ErrorDisplayTarget.EMAIL);
                return;
            }
            case USERNAME_TAKEN: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_username_taken);
                return;
            }
            // An account with no password set starts a reset email instead of an error, and the
            // NO_PASSWORD_SET reason makes the reset callback show the matching confirmation text.
            case NO_PASSWORD_SET: {
                Words2AuthFragment.sendPasswordReset(this.fragment, Words2AuthFragment$ResetPasswordReason.NO_PASSWORD_SET);
                return;
            }
            // Every other code, including unknown errors, falls back to the generic
            // registration-failed message.
            default: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_register_failed);
                return;
            }
        }
    }
    
    @Override
    public final void onComplete(final User user) {
        Words2AuthFragment.hideProgress(this.fragment);
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, new String[] { "Es", "22", String.valueOf(user.getUserId()) });
        if (this.fragment.pendingFlag) {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "success", null, new String[] { "Us", "22", String.valueOf(user.getUserId()) });
        }
        // Install tracking runs before onAuthSuccess hands control on.
        this.fragment.installTracker.trackCreateAccountEmail();
        Words2AuthFragment.onAuthSuccess(this.fragment);
    }
}
