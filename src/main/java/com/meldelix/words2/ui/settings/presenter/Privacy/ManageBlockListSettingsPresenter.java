/*
 * Drives a link-style settings cell that opens the block list. Each tap records a taxonomy event
 * and then navigates. The cell uses the bottom-rounded background and reports that it should be
 * disabled while offline.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.BlockListViewNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ManageBlockListSettingsPresenter extends SettingsOptionWithLinkPresenter {

    private BlockListViewNavigator blockListNavigator;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public ManageBlockListSettingsPresenter(BlockListViewNavigator blockListNavigator, SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_block_list);
        this.blockListNavigator = blockListNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onCellClicked() {
        taxonomyHelper.manageBlockClicked();
        // Passes null because this screen sends no listener back to the presenter.
        blockListNavigator.execute(null);
        updateCellSafe();

    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }

    @Override
    public boolean isDisabledWhenOffLine() {
        // Always true, so this cell is disabled whenever the app is offline.
        return true;
    }
}
