/*
 * Click handler for the email option: it counts a clicked_email event against the fragment's
 * current screen id, then starts the email login.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class Words2AuthFragment$12 implements View.OnClickListener
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$12(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Counted before startEmailLogin, so the event carries the screen id in effect at click
        // time.
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.currentScreenId, "clicked_email", null);
        this.fragment.startEmailLogin();
    }
}
