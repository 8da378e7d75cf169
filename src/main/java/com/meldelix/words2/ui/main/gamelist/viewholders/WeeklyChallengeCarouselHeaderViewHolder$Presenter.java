package com.meldelix.words2.ui.main.gamelist.viewholders;


/**
 * What WeeklyChallengeCarouselHeaderViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface WeeklyChallengeCarouselHeaderViewHolder$Presenter extends HeaderViewHolder.Presenter {
    int getDefaultTitleResId();

    long getEndDateOfChallenge();

    long getReward();

    String getTitle();

    boolean isCurrencyEnabled();

    boolean isTimeRemainingLow();

    boolean shouldShowCloseButton();

    boolean shouldShowRewardValue();

    /**
     * The reward image; 0 keeps the layout's.
     */
    int getRewardImageResourceId();
}
