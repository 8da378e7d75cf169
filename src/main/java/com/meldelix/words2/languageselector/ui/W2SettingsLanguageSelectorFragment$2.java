/*
 * Runs after the fragment's language grid has been laid out, reads the grid's adapter, and maps
 * each language the local user has enabled to a grid position through it.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;
import com.meldelix.words2.utils.UIUtils;

/**
 * First layout of the grid: checks the languages the user has enabled, in the grid and in its
 * adapter alike, then stops listening.
 */
final class W2SettingsLanguageSelectorFragment$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$2(W2SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        LocalizationGridAdapter adapter = (LocalizationGridAdapter) this.fragment.languageGrid.getAdapter();
        for (GameLanguage language : LocalizationManager.getEnabledLanguagesForLocalUser()) {
            int position = adapter.getPositionOfLanguage(language);
            // A position outside 0 to getCount() minus one is skipped, and toggleSelection runs
            // only for a row the adapter does not yet report as selected, so a language listed
            // twice is handled once.
            if (position >= 0 && position < adapter.getCount() && !adapter.isSelected(position)) {
                this.fragment.languageGrid.setItemChecked(position, true);
                adapter.toggleSelection(position);
            }
        }
        UIUtils.removeOnGlobalLayoutListener(this.fragment.languageGrid.getViewTreeObserver(), this);
    }
}
