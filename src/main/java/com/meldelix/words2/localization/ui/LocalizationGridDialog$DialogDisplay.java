package com.meldelix.words2.localization.ui;

/**
 * Where the language grid dialog was opened from.
 */
public enum LocalizationGridDialog$DialogDisplay {
    VS_PLAYER,
    VS_SMARTMATCH,
    SMART_MATCH,
    FRIEND_GAME,
    REMATCH,
    SEARCH,
    PROFILE,
    SUGGESTED,
    FEATURED_FRIEND,
    DISCOVER,
    DISCOVER_ALPHA,
    DISCOVER_SECONDARY
}
