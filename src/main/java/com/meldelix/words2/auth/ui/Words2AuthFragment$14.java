/*
 * Callback for a Facebook account request that returns a User; both outcomes hide progress first
 * and record an fb_connect completion event. Success counts the event with the user id, logs a
 * Facebook account creation with the install tracker and continues to onAuthSuccess. Failure
 * counts a failed event, then sends a network error to the network handler and every other code to
 * a single Facebook login-failed message.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$14 implements AppModelCallback<User>
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$14(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onComplete(final User user) {
        Words2AuthFragment.hideProgress(this.fragment);
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, new String[] { "Fs", "22", String.valueOf(user.getUserId()) });
        this.fragment.installTracker.trackCreateAccountFacebook();
        Words2AuthFragment.onAuthSuccess(this.fragment);
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        // Counted for every error code, before the switch, so offline failures are recorded too.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, new String[] { "Ff" });
        switch (appModelErrorCode) {
            case NO_NETWORK: {
                Words2AuthFragment.handleNetworkError(this.fragment);
                return;
            }
            // Unlike the email callbacks, no code besides NO_NETWORK gets its own handling here.
            default: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_gwf_fb_login_failed);
                return;
            }
        }
    }
}
