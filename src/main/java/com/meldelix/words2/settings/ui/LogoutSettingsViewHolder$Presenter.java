package com.meldelix.words2.settings.ui;


/**
 * What LogoutSettingsViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface LogoutSettingsViewHolder$Presenter {
    String getTitle();

    void onLogoutClick();
}
