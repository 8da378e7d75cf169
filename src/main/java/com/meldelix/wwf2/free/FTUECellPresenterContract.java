package com.meldelix.wwf2.free;

/**
 * What a tutorial (FTUE) friend cell shows, and its two click actions.
 */
public interface FTUECellPresenterContract {
    void onRightButtonClicked();

    void onCellClicked();

    String getTitle();

    String getSubtitle();

    boolean isSearching();

    boolean getCellEnabled();

    boolean getIsOnline();

    boolean isLast();

    String getButtonString();

    int getButtonTextColor();

    int getButtonDrawable();

    int getAvatarImage();

    String getProfileImageUrl();

    String getAvatarInitial();

    long getUserId();
}
