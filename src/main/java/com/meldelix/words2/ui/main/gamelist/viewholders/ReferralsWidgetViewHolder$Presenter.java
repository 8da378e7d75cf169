package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * What the referrals widget cell shows and what its taps do.
 */
public interface ReferralsWidgetViewHolder$Presenter {
    boolean shouldShowTitle();

    boolean shouldShowEventImage();

    boolean shouldChangeBackground();

    String getTitle();

    String getSubtitle();

    String getCTAText();

    int getEventImageId();

    int getBackgroundColor();

    void handleCTAButtonClicked();

    void handleCellClicked();
}
