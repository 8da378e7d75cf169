package com.meldelix.words2.ui.editprofile.navigation;

/**
 * Where a new profile picture comes from.
 */
public enum EditProfileImageNavigatorData$Location {
    TAKE_PHOTO,
    OPEN_GALLERY
}
