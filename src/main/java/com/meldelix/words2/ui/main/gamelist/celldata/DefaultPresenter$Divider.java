package com.meldelix.words2.ui.main.gamelist.celldata;

/**
 * The separator line under a default cell: none, or a partial-width line.
 */
public enum DefaultPresenter$Divider {
    None,
    Partial
}
