/*
 * Fades the chat banner to transparent on a click and marks it seen in user preferences, while the
 * attached animator listener hides it and counts the close once the fade ends.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

final class BannerCloseClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    BannerCloseClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.zBanner.animate().alpha(0.0f).setListener(new BannerCloseAnimatorListener(this)).start();
        this.fragment.userCenter.getUserPreferences().markZChatBannerSeen();
    }
}
