/*
 * Runnable whose only work is calling the fragment's showJoinError.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$20 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$20(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.showJoinError();
    }
}
