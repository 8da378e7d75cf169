package com.meldelix.words2.ui.settings.viewholders;


/**
 * What UninterruptedPlayViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface UninterruptedPlayViewHolder$Presenter {
    String getActionItem();

    int getBackgroundResource();

    int getTitle();

    void onActionButtonClicked();
}
