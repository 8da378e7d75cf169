/*
 * Click listener for the definition tab of the tablet side pager.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$42 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$42(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        // Acts only when page 2 is not already showing. It highlights the definition button, loads
        // the latest word from the history into the dictionary and switches pages without
        // animation.
        if (this.activity.tabletSidePager.getCurrentItem() != 2) {
            this.activity.setTabToggleStyle(this.activity.definitionButton, this.activity.historyButton);
            this.activity.dictionaryFragment.refreshWithWord(this.activity.wordHistoryFragment.getLatestWord());
            this.activity.tabletSidePager.setCurrentItem(2, false);
        }
    }
}
