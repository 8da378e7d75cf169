package com.meldelix.words2.ui.editprofile.navigation;

import android.net.Uri;

/**
 * What EditProfileImageNavigator opens for a profile picture, and where the camera writes its
 * photo.
 */
public class EditProfileImageNavigatorData {
    private final EditProfileImageNavigatorData$Location location;
    private final Uri imageURI;

    public EditProfileImageNavigatorData(EditProfileImageNavigatorData$Location location, Uri imageURI) {
        this.location = location;
        this.imageURI = imageURI;
    }

    public EditProfileImageNavigatorData$Location getLocation() {
        return location;
    }

    /**
     * Only read for TAKE_PHOTO.
     */
    public Uri getImageURI() {
        return imageURI;
    }
}
