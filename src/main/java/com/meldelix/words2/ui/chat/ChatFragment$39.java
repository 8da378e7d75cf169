package com.meldelix.words2.ui.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher on the message input that enables the send button only for non-empty text and
 * signals typing state from the text length.
 */
final class ChatFragment$39 implements TextWatcher {
    final ChatFragment fragment;

    ChatFragment$39(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.sendButton.setEnabled(editable.length() > 0);
        // Non-empty text calls access$8200 after every edit. Text that becomes empty calls
        // sendTypingStopped instead.
        if (editable.length() > 0) {
            ChatFragment.access$8200(this.fragment);
        } else if (editable.length() == 0) {
            this.fragment.sendTypingStopped();
        }
    }
}
