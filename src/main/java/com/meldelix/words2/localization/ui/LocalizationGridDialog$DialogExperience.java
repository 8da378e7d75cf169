package com.meldelix.words2.localization.ui;

/**
 * How the language grid dialog is used, which decides what it offers.
 */
public enum LocalizationGridDialog$DialogExperience {
    FTUE,
    CREATE_GAME,
    SOLO_PLAY,
    SMART_MATCH,
    REMATCH,
    FRIEND_GAME,
    CREATE_GAME_SOLO,
    SOLO_GAME,
    ALWAYS_COMPATIBLE,
    LOCAL_USER_ONLY,
    NO_FAST_MODE
}
