package com.meldelix.words2.ui.main.gamelist.viewholders;


/**
 * What YourMoveTabletsGameCreateViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface YourMoveTabletsGameCreateViewHolder$Presenter {
    String getBottomSubtitle();

    String getBottomTitle();

    int getIcon();

    String getTitle();

    void onContainerClicked();
}
