package com.meldelix.words2.ui.main.myprofile.toggle;

/**
 * What ProfileToggleViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface ProfileToggleViewHolder$Presenter {
    int getSelectedToggle();

    void onToggleClicked(int toggleIndex);

    int getOnTypeface();

    int getOffTypeface();
}
