/*
 * Listens for the end of the badge animation set and posts a delayed restart on the host view, so
 * the shake repeats with a random pause between runs.
 */
package com.meldelix.words2.animations;

import android.view.animation.Animation;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;

final class UnreadChatAnimation$1 extends W2AnimationUtils$SimpleAnimationListener {
    final UnreadChatAnimation owner;

    UnreadChatAnimation$1(final UnreadChatAnimation owner) {
        super();
        this.owner = owner;
    }
    
    /**
     * The pause is 2000 ms plus nextRandomDelay, which ranges from 1 to 7000 ms, so each restart
     * waits between 2001 and 9000 ms.
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Schedule the animation to restart after a random delay.
        this.owner.hostView.postDelayed(new UnreadChatAnimation$1$1(this), 2000 + this.owner.nextRandomDelay());
    }
}
