package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * What a tap on the settings cell does.
 */
public interface SettingsViewHolder$Presenter {
    void onCellClicked();
}
