package com.meldelix.words2.ui.chat;

import android.animation.Animator;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimatorListener;

final class RevealViewsAnimatorListener extends W2AnimationUtils$SimpleAnimatorListener {
    final ChatFragment fragment;

    RevealViewsAnimatorListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.ftueInstructionLayout.setVisibility(0);
        // Each view is made visible before its fade, so the 400 ms alpha animation is seen. A view
        // already at alpha 1 shows no change.
        this.fragment.ftueInstructionLayout.animate().alpha(1.0f).setDuration(400L).start();
        this.fragment.ftueInstructionArrow.setVisibility(0);
        this.fragment.ftueInstructionArrow.animate().alpha(1.0f).setDuration(400L).start();
    }
}
