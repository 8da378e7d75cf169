package com.meldelix.words2.settings.ui;


/**
 * What CheckboxBasedSettingsViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface CheckboxBasedSettingsViewHolder$Presenter {
    String getTitleString();

    boolean isChecked();

    void onCellClicked();

    int getBackgroundResource();

    void onCheckBoxClicked();
}
