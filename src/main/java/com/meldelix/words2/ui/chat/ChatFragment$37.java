/*
 * Runnable that stops the typing signal, rebuilds and refreshes the chat list, and restores the
 * reader's place when no new messages arrived.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$37 implements Runnable {
    final int newMessageCount;
    final int positionOffset;
    final ChatFragment fragment;

    ChatFragment$37(ChatFragment fragment, int newMessageCount, int positionOffset) {
        this.fragment = fragment;
        this.newMessageCount = newMessageCount;
        this.positionOffset = positionOffset;
    }

    @Override
    public final void run() {
        boolean hasNewMessages = false;
        // The position and pixel offset of the top row are read before buildList changes the rows.
        // With no child row, the offset is 0.
        int firstVisiblePosition = this.fragment.chatList.getFirstVisiblePosition();
        int top = this.fragment.chatList.getChildAt(0) != null ? this.fragment.chatList.getChildAt(0).getTop() : 0;
        // Only a positive count counts as new; 0 or a negative count passes false to refreshUI.
        if (this.newMessageCount > 0) {
            hasNewMessages = true;
        }
        this.fragment.sendTypingStopped();
        this.fragment.buildList();
        this.fragment.refreshUI(hasNewMessages);
        // Example: first visible 10, positionOffset 3 and top -20 give setSelectionFromTop(13,
        // -20).
        if (!hasNewMessages) {
            // keep the current scroll position after the rebuild
            this.fragment.chatList.setSelectionFromTop(firstVisiblePosition + this.positionOffset, top);
        }
    }
}
