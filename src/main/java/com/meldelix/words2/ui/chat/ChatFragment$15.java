package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

final class ChatFragment$15 implements DialogInterface.OnClickListener {
    final ChatFragment fragment;

    /**
     * Dialog click handler whose only action is access$8800 with false. It neither sets
     * ftueShownFlag nor logs anything.
     */
    ChatFragment$15(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment.access$8800(this.fragment, false);
    }
}
