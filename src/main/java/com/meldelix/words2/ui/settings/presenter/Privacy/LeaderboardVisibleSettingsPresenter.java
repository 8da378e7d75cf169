/*
 * Drives the leaderboard visibility checkbox cell. Turning it on records a taxonomy event, flips
 * the inherited checked flag, redraws the cell and saves the value. Turning it off keeps the flag
 * as it is and passes this presenter to the navigator as its LeaderboardVisibilityListener. The
 * navigator then calls onLeaderboardVisibilityDisabled to update the box.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.navigators.MakeMeVisibleLeaderboardSettingsNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetLeaderboardVisibleNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardVisibleSettingsPresenter extends CheckboxContentPresenter implements LeaderboardVisibilityListener {
    private SetLeaderboardVisibleNotifUseCase setVisibleUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;
    private MakeMeVisibleLeaderboardSettingsNavigator navigator;

    @Inject
    public LeaderboardVisibleSettingsPresenter(final GetLeaderboardVisibleNotifUseCase glvnuc, final SetLeaderboardVisibleNotifUseCase setVisibleUseCase, SettingsTaxonomyHelper taxonomyHelper, MakeMeVisibleLeaderboardSettingsNavigator navigator) {
        super(R.string.game_settings_leaderboard, glvnuc);
        this.setVisibleUseCase = setVisibleUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.navigator = navigator;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }

    @Override
    public void onCheckBoxClicked() {
        // The flag stays true on this branch and the cell is only refreshed; the change waits for
        // the navigator's callback.
        if(checked){
            updateCellSafe();
            navigator.execute(this);
        }else{
            taxonomyHelper.leaderboardVisibleSetToTrue();
            checked = !checked;
            updateCellSafe();
            setVisibleUseCase.execute(checked);
        }
    }

    @Override
    public void onLeaderboardVisibilityDisabled() {
        // This toggles instead of assigning false, so it clears the box only if the flag is still
        // true when the callback runs. If it were called twice, the second call would set the box
        // back on.
        checked = !checked;
        updateCellSafe();
    }
}
