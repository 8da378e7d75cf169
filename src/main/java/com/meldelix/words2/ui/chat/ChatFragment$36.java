/*
 * Runnable whose only work is calling access$6800 with false.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$36 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$36(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$6800(this.fragment, false);
    }
}
