package com.meldelix.words2.localization.ui;

/**
 * What the language grid's confirmation reports back: the language picked, the secondary
 * language picked, or the dialog dismissed.
 */
public enum LocalizationGridDialog$ResultType {
    LANGUAGE_SELECTION,
    LANGUAGE_SELECTION_SECONDARY,
    DISMISS
}
