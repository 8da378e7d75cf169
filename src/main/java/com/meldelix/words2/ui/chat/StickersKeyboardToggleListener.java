/*
 * Toggles the stickers keyboard on click, opening it through a fragment accessor when hidden and
 * hiding it when showing.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class StickersKeyboardToggleListener implements View.OnClickListener {
    final ChatFragment fragment;

    StickersKeyboardToggleListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The opening path is the only one counted in analytics.
        if (!this.fragment.stickersKeyboardShowing) {
            Words2ZTrackHelper.getInstance().countStickersKeyboardClicked();
            ChatFragment.access$8700(this.fragment);
            return;
        }
        this.fragment.hideStickersKeyboard();
    }
}
