/*
 * Drives the game sounds checkbox cell: the constructor hands the label and getter use case to the
 * superclass, and a click logs the prior state through the taxonomy helper, inverts checked,
 * redraws the cell, then saves the new state with the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetGameSoundsSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GameSoundsSettingsPresenter extends CheckboxContentPresenter {
    private SetGameSoundsSettingsUseCase setUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public GameSoundsSettingsPresenter(GetGameSoundsSettingsUseCase getUseCase,
                                       SetGameSoundsSettingsUseCase setUseCase,
                                       SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_sounds, getUseCase);
        this.setUseCase = setUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        settingsTaxonomyHelper.onGameSoundCheckboxClick(checked);
        checked = !checked;

        // The cell is redrawn before the setter use case is invoked, so the view reflects the
        // toggle first.
        updateCellSafe();
        setUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
