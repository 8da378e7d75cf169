/*
 * Runnable that replaces chatPanels with the list captured at creation and redraws the adapter in
 * non-Z-conversation mode.
 */
package com.meldelix.words2.ui.chat;

import java.util.ArrayList;

final class ChatFragment$24 implements Runnable {
    final ArrayList panels;
    final ChatFragment fragment;

    ChatFragment$24(ChatFragment fragment, ArrayList panels) {
        this.fragment = fragment;
        this.panels = panels;
    }

    @Override
    public final void run() {
        // The whole update is skipped once the fragment is no longer added. Clear and then addAll
        // keeps the same chatPanels list object.
        if (this.fragment.isAdded()) {
            this.fragment.chatPanels.clear();
            this.fragment.chatPanels.addAll(this.panels);
            this.fragment.chatAdapter.setIsUsingZConversation(false);
            this.fragment.chatAdapter.notifyDataSetChanged();
        }
    }
}
