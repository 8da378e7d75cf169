package com.meldelix.words2.ui.main.myprofile.header;

import com.meldelix.wwf3.user.data.User;

/**
 * What MyProfileHeaderViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface MyProfileHeaderViewHolder$Presenter {
    User getUser();

    void onEditProfileClicked();

    void onHelpClicked();

    void onSettingsClicked();
}
