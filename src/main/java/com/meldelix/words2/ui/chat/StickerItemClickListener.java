/*
 * Sends the tapped sticker, looked up by its grid position, then passes true to a fragment
 * accessor.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;
import android.widget.AdapterView;

final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final ChatFragment fragment;

    StickerItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps are dropped while sendPending is true, so no second sticker is sent through this
        // listener during that window.
        if (!this.fragment.sendPending) {
            this.fragment.sendSticker(this.fragment.stickersManager.getStickerNameFromPosition(position));
            ChatFragment.access$7500(this.fragment, true);
        }
    }
}
