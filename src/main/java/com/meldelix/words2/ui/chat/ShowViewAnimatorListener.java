/*
 * Makes the close button visible as soon as its animation starts, so the button shows while it
 * animates and not only after the animation ends.
 */
package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimatorListener;

final class ShowViewAnimatorListener extends W2AnimationUtils$SimpleAnimatorListener {
    final ChatFragment fragment;

    ShowViewAnimatorListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.fragment.ftueCloseButton.setVisibility(View.VISIBLE);
    }
}
