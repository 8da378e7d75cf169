/*
 * Gives SlidingTabLayout a background resource id for each tab position.
 */
package com.meldelix.words2.friendslist.ui;

public interface SlidingTabLayout$TabBackgroundProvider {
    int getTabBackground(int position);
}
