/*
 * Runnable that holds a title and message captured at creation and hands both to
 * onChatMessageSentFail when run.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$29 implements Runnable {
    final String title;
    final String message;
    final ChatFragment fragment;

    ChatFragment$29(ChatFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        this.fragment.onChatMessageSentFail(this.title, this.message);
    }
}
