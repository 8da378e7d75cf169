package com.meldelix.words2.common.recyclerview;

/**
 * What a default gameslist cell reads from its presenter, and the tap it reports back.
 */
public interface DefaultViewHolder$Presenter {
    void onCellClicked();

    int getIconResource();

    String getTitle();

    String getSubtitle();

    int getBackgroundResource();

    int getImagePadding();

    int getTitleTextSize();

    int getTitleTextColor();

    int getSubtitleTextColor();

    DefaultPresenter$Divider getDivider();

    int getAvatarSize();
}
