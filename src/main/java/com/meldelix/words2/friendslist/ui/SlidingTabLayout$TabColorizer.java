/*
 * Supplies an indicator color per tab position for SlidingTabLayout's tab strip.
 */
package com.meldelix.words2.friendslist.ui;

public interface SlidingTabLayout$TabColorizer {
    int getIndicatorColor(int position);
}
