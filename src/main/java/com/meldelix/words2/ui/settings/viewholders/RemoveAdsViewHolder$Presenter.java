package com.meldelix.words2.ui.settings.viewholders;


/**
 * What RemoveAdsViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface RemoveAdsViewHolder$Presenter {
    String getActionItem();

    int getBackgroundResource();

    int getTitle();

    void onActionButtonClicked();

    boolean shouldShowRemoveAdsButton();
}
