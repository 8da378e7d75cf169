package com.meldelix.words2.ui.main.gamelist.viewholders;


/**
 * What EventViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface EventViewHolder$Presenter {
    String getImageURL();

    int getPercent();

    String getSubtitle();

    int getSubtitleTextColor();

    String getTitle();

    void onClickCell();

    int getArcColor();

    int getColor();
}
