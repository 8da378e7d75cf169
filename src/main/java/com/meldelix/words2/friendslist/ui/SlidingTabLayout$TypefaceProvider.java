/*
 * Returns the font path SlidingTabLayout loads for selected or unselected tab titles.
 */
package com.meldelix.words2.friendslist.ui;

public interface SlidingTabLayout$TypefaceProvider {
    String getTypeface(boolean isTabSelected);
}
