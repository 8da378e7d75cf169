/*
 * Polling step: it fetches the latest messages, then reposts pollRunnable on pollHandler after the
 * configured polling interval.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.config.domain.Words2Config;

final class ChatFragment$21 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$21(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.fetchLatestMessages();
        // A null pollHandler ends the loop: the fetch above still runs once, but nothing is
        // rescheduled.
        if (this.fragment.pollHandler != null) {
            this.fragment.pollHandler.postDelayed(this.fragment.pollRunnable, Words2Config.getConversationMessagePollingInterval());
        }
    }
}
