/*
 * Editor action listener for the tablet search field that runs a dictionary search and shows the
 * definition page.
 */
package com.meldelix.words2.ui.main;

import android.view.KeyEvent;
import android.widget.TextView;

final class Words2UXActivity$45 implements TextView.OnEditorActionListener {
    final Words2UXActivity activity;

    Words2UXActivity$45(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Accepts the IME actions search (3), done (6) and go (2), or an Enter key event (66), but
        // only when the trimmed text is non-empty. A blank entry returns false, so the default
        // editor handling continues.
        if ((i == 3 || i == 6 || i == 2 || (keyEvent != null && keyEvent.getKeyCode() == 66)) && textView.getText() != null && String.valueOf(textView.getText()).trim().length() > 0) {
            this.activity.dictionaryFragment.searchWithWord(String.valueOf(String.valueOf(textView.getText()).trim()));
            this.activity.tabletSidePager.setCurrentItem(2, false);
            this.activity.setTabToggleStyle(this.activity.definitionButton, this.activity.historyButton);
            this.activity.tabletSearchEdit.clearFocus();
            this.activity.showTabletSearch();
            // Returning true marks the action as consumed, so the editor does not also handle it.
            return true;
        }
        return false;
    }
}
