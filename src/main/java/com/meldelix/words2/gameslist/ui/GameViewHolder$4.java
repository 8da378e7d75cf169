/*
 * Listener set on the avatar's leftward nudge slide. When that slide ends, it starts the stored
 * return slide on the avatar view, so the two 100 ms moves run one after the other as a single
 * out-and-back motion.
 */
package com.meldelix.words2.gameslist.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;

final class GameViewHolder$4 extends W2AnimationUtils$SimpleAnimationListener {
    final TranslateAnimation animation;
    final GameViewHolder holder;

    GameViewHolder$4(GameViewHolder gameViewHolder, TranslateAnimation translateAnimation) {
        this.holder = gameViewHolder;
        this.animation = translateAnimation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.holder.mAvatarView.startAnimation(this.animation);
    }
}
