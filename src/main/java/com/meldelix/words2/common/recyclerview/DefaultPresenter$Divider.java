package com.meldelix.words2.common.recyclerview;

/**
 * The separator under a default gameslist cell.
 */
public enum DefaultPresenter$Divider {
    DEFAULT
}
