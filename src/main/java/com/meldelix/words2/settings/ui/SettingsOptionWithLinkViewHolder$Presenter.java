package com.meldelix.words2.settings.ui;

/**
 * What SettingsOptionWithLinkViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface SettingsOptionWithLinkViewHolder$Presenter {
    int getTextColor();

    String getTitleString();

    boolean isOffLine();

    int getBackgroundResource();

    void onCellClicked();

    boolean isDisabledWhenOffline();
}
