/*
 * Click listener that opens chat in the tablet layout by calling the activity's showChatOnTablet.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$40 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$40(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showChatOnTablet();
    }
}
