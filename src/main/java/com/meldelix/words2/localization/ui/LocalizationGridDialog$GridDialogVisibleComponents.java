package com.meldelix.words2.localization.ui;

/**
 * Which parts the language grid dialog shows.
 */
public enum LocalizationGridDialog$GridDialogVisibleComponents {
    FAST_MODE_AND_LANGUAGES,
    FAST_MODE_ONLY,
    LANGUAGES_ONLY
}
