/*
 * Click listener for the history tab. It highlights the history button over the definition button
 * and moves the tablet side pager to page 3 without animation.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$43 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$43(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setTabToggleStyle(this.activity.historyButton, this.activity.definitionButton);
        this.activity.tabletSidePager.setCurrentItem(3, false);
    }
}
