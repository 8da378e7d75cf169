package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$14 implements DialogInterface.OnDismissListener {
    final ChatFragment fragment;

    ChatFragment$14(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Dismiss handler for the delete_button dialog: a dismissal not preceded by a click that
        // set ftueShownFlag calls access$8800 with false and logs a dismiss.
        if (!this.fragment.ftueShownFlag) {
            ChatFragment.access$8800(this.fragment, false);
            Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "dismiss");
        }
        // Reset on every dismiss, so one click cannot suppress a later dismissal.
        this.fragment.ftueShownFlag = false;
    }
}
