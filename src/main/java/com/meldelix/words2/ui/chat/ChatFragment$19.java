/*
 * Animator listener that, when a fade ends, restores the view to full alpha at once and, if
 * rebuildList is true, rebuilds the list and refreshes the UI with true.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimatorListener;

final class ChatFragment$19 extends SimpleAnimatorListener {
    final View view;
    final boolean rebuildList;
    final ChatFragment fragment;

    ChatFragment$19(ChatFragment fragment, View view, boolean rebuildList) {
        this.fragment = fragment;
        this.view = view;
        this.rebuildList = rebuildList;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener keeps this zero-duration reset from calling onAnimationEnd a
        // second time.
        this.view.animate().setDuration(0).alpha(1.0f).setListener(null).start();
        if (this.rebuildList) {
            this.fragment.buildList();
            this.fragment.refreshUI(true);
        }
    }
}
