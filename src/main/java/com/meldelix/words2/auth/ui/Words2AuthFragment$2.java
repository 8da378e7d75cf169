/*
 * Callback for looking up a stored token string for a User's Facebook login. A non-empty string is
 * used with the user's Facebook id to log in through the Facebook manager, and the fragment's
 * session listener receives the result. An empty or null string, or any error, counts a
 * gwf_cached_fb_token_not_found event against the current screen and falls back to the regular
 * Facebook login.
 */
package com.meldelix.words2.auth.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;

final class Words2AuthFragment$2 implements AppModelCallback<String>
{
    final Words2AuthFragment fragment;
    final User user;
    
    Words2AuthFragment$2(final Words2AuthFragment fragment, final User user) {
        this.fragment = fragment;
        this.user = user;
    }
    
    @Override
    public final void onComplete(final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        // TextUtils.isEmpty is true for both null and an empty string, so either one takes the
        // fallback path.
        if (!TextUtils.isEmpty(s)) {
            this.fragment.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), this.user.getFacebookId(), s, this.fragment.facebookSessionListener);
            return;
        }
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, this.fragment.currentScreenId, "gwf_cached_fb_token_not_found", null);
        Words2AuthFragment.fallbackToFacebookLogin(this.fragment);
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, this.fragment.currentScreenId, "gwf_cached_fb_token_not_found", null);
        Words2AuthFragment.fallbackToFacebookLogin(this.fragment);
    }
}
