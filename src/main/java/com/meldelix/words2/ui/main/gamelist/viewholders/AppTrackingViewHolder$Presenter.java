package com.meldelix.words2.ui.main.gamelist.viewholders;


/**
 * What AppTrackingViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface AppTrackingViewHolder$Presenter {
    void handleAppTrackingCellCloseClicked();

    void handleCellClicked();
}
