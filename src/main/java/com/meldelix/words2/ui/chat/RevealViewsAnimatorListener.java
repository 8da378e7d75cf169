/*
 * When the preceding animation ends, makes the instruction layout and arrow visible and fades each
 * to full opacity over 400 ms. Each fade starts from the view's current alpha, so a view already
 * at 1 shows no fade.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimatorListener;

final class RevealViewsAnimatorListener extends W2AnimationUtils$SimpleAnimatorListener {
    final ChatFragment fragment;

    RevealViewsAnimatorListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.ftueInstructionLayout.setVisibility(View.VISIBLE);
        this.fragment.ftueInstructionLayout.animate().alpha(1.0f).setDuration(400L).start();
        this.fragment.ftueInstructionArrow.setVisibility(View.VISIBLE);
        this.fragment.ftueInstructionArrow.animate().alpha(1.0f).setDuration(400L).start();
    }
}
