/*
 * Animator listener for a horizontal slide that finishes by calling access$8800 with false and
 * snapping the view back. It rebuilds the list only when rebuildList was true.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimatorListener;

final class ChatFragment$18 extends SimpleAnimatorListener {
    final View view;
    final boolean isLeft;
    final boolean rebuildList;
    final ChatFragment fragment;

    ChatFragment$18(ChatFragment fragment, View view, boolean isLeft, boolean rebuildList) {
        this.fragment = fragment;
        this.view = view;
        this.isLeft = isLeft;
        this.rebuildList = rebuildList;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChatFragment.access$8800(this.fragment, false);
        // The sign follows the side: a 300-pixel-wide view moves by -300 when isLeft, otherwise by
        // +300.
        float width = this.isLeft ? (float) (-this.view.getWidth()) : (float) this.view.getWidth();
        // Duration 0 applies the move and full alpha at once. setListener(null) detaches this
        // listener so the reset does not fire onAnimationEnd again.
        this.view.animate().setDuration(0).translationXBy(width).alpha(1.0f).setListener(null).start();
        if (this.rebuildList) {
            this.fragment.buildList();
            this.fragment.refreshUI(true);
        }
    }
}
