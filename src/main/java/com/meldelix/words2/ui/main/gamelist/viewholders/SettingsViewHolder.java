package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.words3.R;

/**
 * Game list cell that opens the settings screen when tapped.
 */
public class SettingsViewHolder extends ClickableViewHolder<SettingsViewHolder$Presenter> {

    public SettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
