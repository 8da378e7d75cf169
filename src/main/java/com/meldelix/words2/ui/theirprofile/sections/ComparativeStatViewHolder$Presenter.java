package com.meldelix.words2.ui.theirprofile.sections;

/**
 * One stat row of the rival profile: a title with the player's value on the left and the
 * opponent's on the right.
 */
public interface ComparativeStatViewHolder$Presenter {
    String getStatTitle();

    String getLeftValue();

    String getRightValue();
}
