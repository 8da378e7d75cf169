package com.meldelix.words2.deeplink;

/**
 * Constant names are matched against link path segments by getDeepLinkAction. Renaming a constant
 * changes which links resolve.
 */
public enum MeldelixWFDeepLinkAction {
    // General two players game
    CREATE_GAME,

    // profile screen where users can edit their profile
    EDIT_PROFILE,

    // video stream screen is shown
    VIDEO_STREAM
}
