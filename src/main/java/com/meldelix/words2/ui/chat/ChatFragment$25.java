/*
 * Runnable that switches chatAdapter to Z-conversation mode and redraws it, skipped when the
 * fragment is not added or the adapter is null.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$25 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$25(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded() && this.fragment.chatAdapter != null) {
            this.fragment.chatAdapter.setIsUsingZConversation(true);
            this.fragment.chatAdapter.notifyDataSetChanged();
        }
    }
}
