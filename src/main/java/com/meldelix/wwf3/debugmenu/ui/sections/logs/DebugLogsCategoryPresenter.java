/*
 * Debug-menu checkbox for one DLog category: its label is the category tag, its initial check
 * mirrors that category's logging state, and toggling it updates DLog.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import com.meldelix.words2.common.utils.DLog;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugLogsCategoryPresenter extends DebugMenuCheckboxPresenter {

    private String category;

    @Inject
    DebugLogsCategoryPresenter(String category) {
        this.category = category;
        setText(category);

        DLog.DLogCategory forTag = DLog.DLogCategory.getForTag(this.category);
        // Tags with no matching category skip setDefaultChecked, which avoids calling shouldLog on
        // null.
        if (forTag != null) {
            setDefaultChecked(forTag.shouldLog());
        }
    }

    @Override
    public void onCheckboxChanged(boolean newState) {
        // Enable or disable logging for this category.
        DLog.setShouldLogForCategory(category, newState);
    }
}
