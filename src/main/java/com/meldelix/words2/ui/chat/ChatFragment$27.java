/*
 * Runnable whose only work is calling the fragment's hideStickersKeyboard.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$27 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$27(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.hideStickersKeyboard();
    }
}
