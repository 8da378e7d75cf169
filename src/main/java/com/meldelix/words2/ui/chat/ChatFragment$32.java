/*
 * Runnable that calls access$9600 on the fragment and then access$9000 with false, in that order.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$32 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$32(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$9600(this.fragment);
        ChatFragment.access$9000(this.fragment, false);
    }
}
