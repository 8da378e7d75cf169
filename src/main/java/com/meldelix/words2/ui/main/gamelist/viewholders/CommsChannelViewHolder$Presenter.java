package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * What CommsChannelViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface CommsChannelViewHolder$Presenter {
    String getCommsChannelId();

    String getCommsChannelImageUrl();

    boolean hasRedirectUrl();

    void onCellClicked();
}
