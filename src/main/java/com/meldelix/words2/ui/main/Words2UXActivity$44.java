/*
 * Click listener that opens the tablet search field.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$44 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$44(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        // GONE (8) hides the search button and the sub-header buttons, and VISIBLE (0) shows the
        // search layout and side cover. The edit field then takes focus before the soft keyboard
        // toggles, so typing goes into it.
        this.activity.tabletSearchButton.setVisibility(8);
        this.activity.tabletSubHeaderButtons.setVisibility(8);
        this.activity.tabletSearchLayout.setVisibility(0);
        this.activity.tabletSideCover.setVisibility(0);
        this.activity.tabletSearchEdit.requestFocus();
        this.activity.toggleSoftKeyboard();
    }
}
