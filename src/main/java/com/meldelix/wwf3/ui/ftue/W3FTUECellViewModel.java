/*
 * Captures a User's display name, initial, picture URL and online state once at construction. A
 * null User gives null strings and offline, and avatarImage gets the small tile resource in every
 * case.
 */
package com.meldelix.wwf3.ui.ftue;

import android.text.TextUtils;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words3.R;
import com.meldelix.wwf3.Words3Application;

public class W3FTUECellViewModel {
    public final String displayName;

    final User user;
    final String initial;
    final String profileImageUrl;
    final boolean online;
    int avatarImage;

    public W3FTUECellViewModel(User user) {
        this.user = user;
        this.displayName = user == null ? null : user.getDisplayName();
        // A null or empty name gives a null initial; "bob" gives "B".
        this.initial = TextUtils.isEmpty(this.displayName) ? null : this.displayName.substring(0, 1).toUpperCase();
        this.profileImageUrl = user == null ? null : user.getProfilePictureURL();
        this.avatarImage = R.drawable.avatar_tile_small;
        this.online = user == null ? false : Words3Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId());
    }
}
