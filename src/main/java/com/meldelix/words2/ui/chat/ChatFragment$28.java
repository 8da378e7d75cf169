/*
 * Runnable that passes the shouldRefresh flag captured at creation to onChatMessageSentSuccess, so
 * the flag survives until the runnable runs.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$28 implements Runnable {
    final boolean shouldRefresh;
    final ChatFragment fragment;

    ChatFragment$28(ChatFragment fragment, boolean shouldRefresh) {
        this.fragment = fragment;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public final void run() {
        this.fragment.onChatMessageSentSuccess(this.shouldRefresh);
    }
}
