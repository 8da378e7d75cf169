/*
 * Animation listener for the exit of the loading views: its start callback raises the fragment's
 * loadingDismissBlocked flag and its end callback hides both loading views.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimationListener;

final class ChatFragment$12 extends SimpleAnimationListener {
    final ChatFragment fragment;

    ChatFragment$12(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * loadingDismissBlocked stays true while the loading views animate out. It is cleared only
     * after both are set to View.GONE.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        this.fragment.loadingDismissBlocked = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Each view is null-checked on its own, so a cleared reference is skipped. The flag below
        // is cleared whether or not either view existed.
        if (this.fragment.loadingContainer != null) {
            this.fragment.loadingContainer.setVisibility(View.GONE);
        }
        if (this.fragment.progressView != null) {
            this.fragment.progressView.setVisibility(View.GONE);
        }
        this.fragment.loadingDismissBlocked = false;
    }
}
