/*
 * Callback for a password-reset email request that carries the reason the reset was asked for.
 * Both outcomes hide progress first. Failure picks a message by error code; success picks the
 * confirmation text by reason and, for the two named reasons, also switches currentScreenId and
 * counts a viewed event for that screen. The confirmations are shown through showErrorMessage, the
 * same path that error texts use.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$19 implements AppModelCallback<Void>
{
    /**
     * Set by the caller, as in the NO_PASSWORD_SET requests from the login and account callbacks;
     * it affects only the success text and tracking, never the error handling.
     */
    final Words2AuthFragment$ResetPasswordReason resetReason;
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$19(final Words2AuthFragment fragment, final Words2AuthFragment$ResetPasswordReason resetReason) {
        this.fragment = fragment;
        this.resetReason = resetReason;
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        switch (appModelErrorCode) {
            case NO_NETWORK: {
                Words2AuthFragment.handleNetworkError(this.fragment);
                return;
            }
            // The account named in the reset request does not exist.
            case USER_NOT_FOUND: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_user_not_found);
                return;
            }
            // Any other code shows the generic reset-failed message.
            default: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_send_reset_password_email_failed);
                return;
            }
        }
    }
    
    @Override
    public final void onComplete(final Void v) {
        Words2AuthFragment.hideProgress(this.fragment);
        switch (resetReason) {
            case FORGOT_PASSWORD: {
                // The screen id is changed before counting, so the viewed event carries the
                // forgot-password screen id.
                this.fragment.currentScreenId = "m_sc_email_forgot_pw";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.currentScreenId, "viewed", null, new String[] { "m" });
                Words2AuthFragment.showErrorMessage(this.fragment, this.fragment.getContext().getString(R.string.auth_reset_password_forgot_password));
                return;
            }
            case NO_PASSWORD_SET: {
                this.fragment.currentScreenId = "l_sc_email_no_pw_set";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.currentScreenId, "viewed", null, new String[] { "l" });
                Words2AuthFragment.showErrorMessage(this.fragment, this.fragment.getContext().getString(R.string.auth_reset_password_no_custom_password_set));
                return;
            }
            // Any other reason value gets the verify-email text, with no screen change and no
            // event.
            default: {
                Words2AuthFragment.showErrorMessage(this.fragment, this.fragment.getContext().getString(R.string.auth_reset_password_verify_email));
                return;
            }
        }
    }
}
