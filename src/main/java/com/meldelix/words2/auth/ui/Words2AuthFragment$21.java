/*
 * Click handler that continues with a known login name: it counts a clicked_continue event for the
 * current screen and, when beginAuth allows it, asks the user center to log that name in with the
 * fragment's password-login callback.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class Words2AuthFragment$21 implements View.OnClickListener
{
    final Words2AuthFragment fragment;
    final String loginName;
    
    Words2AuthFragment$21(final Words2AuthFragment fragment, final String loginName) {
        this.fragment = fragment;
        this.loginName = loginName;
    }
    
    @Override
    public final void onClick(final View view) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.currentScreenId, "clicked_continue", null);
        // If beginAuth returns false no request is sent, though the click has already been
        // counted.
        if (this.fragment.beginAuth()) {
            Words2Application.getInstance().getUserCenter().loginUser(this.loginName, this.fragment.passwordLoginCallback, true);
        }
    }
}
