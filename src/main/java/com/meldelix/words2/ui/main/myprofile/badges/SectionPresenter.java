package com.meldelix.words2.ui.main.myprofile.badges;

import android.support.annotation.NonNull;

import com.meldelix.wwf3.user.data.User;

/**
 * A profile section presenter; the profile screen hands it the user whose profile is shown.
 */
public interface SectionPresenter {
    void setUser(@NonNull User user);
}
