package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * What a weekly challenge goal cell shows: its title parts, progress and icon.
 */
public interface WeeklyChallengeGoalViewHolder$Presenter {
    int getTitleTextColor();

    float getProgress();

    String getProgressBarText();

    int getDefaultImageResId();

    String getImageUrl();

    String getGoalDescription();

    int getDefaultGoalDescriptionResId();

    int getGoalIndex();

    int getNumGoals();

    long getCurrentProgress();

    long getTargetProgress();

    String getGoalSubtype();

    boolean shouldAnimate();

    void handleCellClicked();
}
