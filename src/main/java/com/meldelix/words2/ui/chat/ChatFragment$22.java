/*
 * Runnable whose only work is calling the fragment's removeTypingPanel.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$22 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$22(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removeTypingPanel();
    }
}
