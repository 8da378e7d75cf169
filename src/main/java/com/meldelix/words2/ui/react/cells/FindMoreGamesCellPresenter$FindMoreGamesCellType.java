package com.meldelix.words2.ui.react.cells;

/**
 * Enums capturing the different Cell Types that could exist in the Find More Games dialog.
 */
public enum FindMoreGamesCellPresenter$FindMoreGamesCellType {
    /**
     * REACT and NOTURN are set by the presenters in this package.
     */
    REACT,
    NOTURN,
    SMART_MATCH,
    XPROMO,
    SOLO_SERIES,
    COOP
}
