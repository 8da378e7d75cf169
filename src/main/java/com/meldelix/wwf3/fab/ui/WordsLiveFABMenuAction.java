/*
 * Menu action for the live mode. A click sends tracking through the live mode's own taxonomy
 * helper with the entry point fab, then opens the mode with default navigator data. The new-item
 * flag is not stored but read from WordsLiveManager on every call to getIsNew.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigator;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;

import javax.inject.Inject;

public class WordsLiveFABMenuAction extends FABMenuActionItem {
    private final WordsLiveNavigator wordsLiveNavigator;
    private final WordsLiveManager wordsLiveManager;
    private final WordsLiveTaxonomyHelper wordsLiveTaxonomyHelper;

    @Inject
    public WordsLiveFABMenuAction(WordsLiveNavigator wordsLiveNavigator,
            WordsLiveManager wordsLiveManager,
            WordsLiveTaxonomyHelper wordsLiveTaxonomyHelper) {
        // No trackingId is set here, because click tracking goes through wordsLiveTaxonomyHelper
        // rather than the shared FAB tracking helper.
        super(0);
        this.wordsLiveNavigator = wordsLiveNavigator;
        this.wordsLiveManager = wordsLiveManager;
        this.wordsLiveTaxonomyHelper = wordsLiveTaxonomyHelper;
        titleId = R.string.fab_words_live_title;
        subtitleId = R.string.fab_words_live_subtitle;
        iconResourceId = R.drawable.icon_fab_live;
    }

    @Override
    protected void onClick() {
        // Tracking comes before navigation, so the entry click is recorded even if execute throws.
        wordsLiveTaxonomyHelper.trackEntryClick("fab");
        wordsLiveNavigator.execute(WordsLiveNavigatorData.builder().build());
    }

    /**
     * Overridden so the value comes from wordsLiveManager.showedFtue() at each call, following the
     * manager's current state instead of a field set at construction.
     */
    @Override
    public boolean getIsNew() {
        return wordsLiveManager.showedFtue();
    }
}
