/*
 * Runnable whose only work is calling the fragment's addOrRefreshTypingPanel.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$30 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$30(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.addOrRefreshTypingPanel();
    }
}
