package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

/**
 * Click listener that ends the stickers FTUE and then logs the FTUE as closed.
 */
final class ChatFragment$4 implements View.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$4(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.endStickersFtue();
        Words2ZTrackHelper.getInstance().countStickersFTUE("closed");
    }
}
