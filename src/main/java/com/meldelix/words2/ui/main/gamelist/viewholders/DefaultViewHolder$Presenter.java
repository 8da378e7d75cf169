package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter$Divider;


/**
 * What DefaultViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface DefaultViewHolder$Presenter {
    int getBackgroundResource();

    DefaultPresenter$Divider getDivider();

    int getIconResource();

    int getImagePadding();

    int getAvatarSize();

    String getSubtitle();

    int getSubtitleTextColor();

    String getTitle();

    int getTitleTextColor();

    int getTitleTextSize();

    abstract void onCellClicked();
}
