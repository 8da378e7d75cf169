package com.meldelix.words2.ui.theirprofile.header;

import com.meldelix.wwf3.user.data.User;

/**
 * What TheirProfileHeaderViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface TheirProfileHeaderViewHolder$Presenter {
    User getOpponent();

    boolean shouldHideCreateButton();

    boolean shouldHideUserName();

    void onCreateClicked();
}
