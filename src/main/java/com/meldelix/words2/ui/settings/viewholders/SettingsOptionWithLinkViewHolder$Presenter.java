package com.meldelix.words2.ui.settings.viewholders;

/**
 * What SettingsOptionWithLinkViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface SettingsOptionWithLinkViewHolder$Presenter {
    int getTextColor();

    String getTitleString();

    boolean isOffLine();

    int getBackgroundResource();

    void onCellClicked();

    boolean isDisabledWhenOffLine();
}
