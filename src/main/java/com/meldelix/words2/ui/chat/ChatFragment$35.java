/*
 * Runnable whose only work is calling access$6800 with true.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$35 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$35(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$6800(this.fragment, true);
    }
}
