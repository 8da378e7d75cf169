package com.meldelix.words2.languageselector.ui;

/**
 * Told by the language selector when the user leaves it with no language selected.
 */
public interface W2SettingsLanguageSelectorFragment$W2SettingsLanguageSelectorFragmentListener {
    void onSettingsLanguageSelectorNoLanguagesSelected();
}
