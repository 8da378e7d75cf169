package com.meldelix.words2.ui.chat;

import android.app.Activity;

final class ChatFragment$11 implements Runnable {
    final ChatFragment fragment;

    ChatFragment$11(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Runnable that presses back on the activity only while the activity exists, is not
        // finishing and still holds the fragment; otherwise a late run does nothing.
        Activity activity = this.fragment.getActivity();
        if (activity != null && !activity.isFinishing() && this.fragment.isAdded()) {
            activity.onBackPressed();
        }
    }
}
