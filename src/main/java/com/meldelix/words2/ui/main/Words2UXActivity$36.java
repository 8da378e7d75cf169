/*
 * Deferred task that recomputes the activity's unread chat count by calling updateChatUnreadCount
 * when it runs.
 */
package com.meldelix.words2.ui.main;

final class Words2UXActivity$36 implements Runnable {
    final Words2UXActivity activity;

    Words2UXActivity$36(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void run() {
        this.activity.updateChatUnreadCount();
    }
}
