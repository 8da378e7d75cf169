/*
 * Delayed task posted on the right button 150 ms after the nudge starts. It starts the stored
 * leftward slide on the avatar view, so the avatar moves once the button has moved.
 */
package com.meldelix.words2.gameslist.ui;

import android.view.animation.TranslateAnimation;

final class GameViewHolder$5 implements Runnable {
    final TranslateAnimation animation;
    final GameViewHolder holder;

    GameViewHolder$5(GameViewHolder gameViewHolder, TranslateAnimation translateAnimation) {
        this.holder = gameViewHolder;
        this.animation = translateAnimation;
    }

    @Override
    public final void run() {
        this.holder.mAvatarView.startAnimation(this.animation);
    }
}
