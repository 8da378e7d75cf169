package com.meldelix.words2.animations;

final class UnreadChatAnimation$1$1 implements Runnable {
    final UnreadChatAnimation$1 listener;

    UnreadChatAnimation$1$1(final UnreadChatAnimation$1 listener) {
        this.listener = listener;
    }
    
    /**
     * Both checks are repeated here because the activity may finish, or cancel may be called,
     * during the delay. A skipped restart ends the cycle, so the next animate starts it again.
     */
    @Override
    public final void run() {
        if (!this.listener.owner.isHostActivityFinishing() && !this.listener.owner.animationCancelled) {
            this.listener.owner.badgeView.startAnimation(this.listener.owner.animationSet);
        } else {
            this.listener.owner.animationStarted = false;
        }
    }
}
