package com.meldelix.words2.ui.chat;

import android.view.KeyEvent;
import android.view.View;

final class ChatFragment$23 implements View.OnKeyListener {
    final ChatFragment fragment;

    ChatFragment$23(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Enter key down inserts a line break instead of submitting
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            // Anything other than key-down of Enter is left to default handling.
            return false;
        }
        this.fragment.messageInput.append("\n");
        // Returning true consumes the Enter press so no other handler sees it.
        return true;
    }
}
