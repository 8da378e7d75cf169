/*
 * Delayed task that starts the holder's unread-chat animation, doing nothing if the animation was
 * cancelled and cleared before it runs.
 */
package com.meldelix.words2.gameslist.ui;

final class GameViewHolder$3 implements Runnable {
    final GameViewHolder holder;

    GameViewHolder$3(GameViewHolder gameViewHolder) {
        this.holder = gameViewHolder;
    }

    @Override
    public final void run() {
        if (this.holder.mUnreadChatAnimation != null) {
            this.holder.mUnreadChatAnimation.animate();
        }
    }
}
