/*
 * Runnable that calls access$9700 on the fragment and then access$9200 with false, in that order.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$33 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$33(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ChatFragment.access$9700(this.fragment);
        ChatFragment.access$9200(this.fragment, false);
    }
}
