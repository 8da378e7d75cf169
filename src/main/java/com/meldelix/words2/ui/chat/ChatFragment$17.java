package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$17 implements DialogInterface.OnDismissListener {
    final ChatFragment fragment;

    ChatFragment$17(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Dismiss handler for the delete confirmation: unless the confirm click set ftueShownFlag,
        // it counts as a cancel, calling access$8800 with false and logging delete_confirmation
        // cancel.
        if (!this.fragment.ftueShownFlag) {
            ChatFragment.access$8800(this.fragment, false);
            Words2ZTrackHelper.getInstance().countDeleteMessages("delete_confirmation", "cancel");
        }
        this.fragment.ftueShownFlag = false;
    }
}
