package com.meldelix.words2.ui.chat;

import com.meldelix.wwf2.free.R;

final class ChatFragment$10 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$10(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Runnable that makes the stickers container visible (0 is View.VISIBLE), calls
        // access$8400 with true and switches the sticker button to its on icon.
        this.fragment.stickersContainer.setVisibility(0);
        ChatFragment.access$8400(this.fragment, true);
        this.fragment.stickerButton.setImageResource(R.drawable.icon_sticker_on);
    }
}
