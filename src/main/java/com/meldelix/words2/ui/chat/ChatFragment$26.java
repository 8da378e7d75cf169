/*
 * Runnable whose only work is calling the fragment's endStickersFtue.
 */
package com.meldelix.words2.ui.chat;

final class ChatFragment$26 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$26(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.endStickersFtue();
    }
}
