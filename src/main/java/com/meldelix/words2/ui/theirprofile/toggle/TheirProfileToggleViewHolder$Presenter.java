package com.meldelix.words2.ui.theirprofile.toggle;

/**
 * What TheirProfileToggleViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface TheirProfileToggleViewHolder$Presenter {
    int getSelectedToggle();

    void onToggleClicked(int toggleIndex);
}
