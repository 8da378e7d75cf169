/*
 * Callback for a login that returns a User. Both outcomes hide progress first; success hands the
 * User to handleLoggedInUser, and any failure, whatever its code, calls showLoginZPIDFB(true).
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;

final class Words2AuthFragment$22 implements AppModelCallback<User>
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$22(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onComplete(final User user) {
        Words2AuthFragment.hideProgress(this.fragment);
        Words2AuthFragment.handleLoggedInUser(this.fragment, user);
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        Words2AuthFragment.hideProgress(this.fragment);
        this.fragment.showLoginZPIDFB(true);
    }
}
