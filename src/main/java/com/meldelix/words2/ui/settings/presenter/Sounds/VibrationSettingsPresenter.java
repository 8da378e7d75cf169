/*
 * Presents the vibration checkbox cell: the label and getter use case go to the superclass, and
 * the click handler reports, toggles, redraws and persists the setting through the setter use
 * case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetVibrationSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetVibrationSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class VibrationSettingsPresenter extends CheckboxContentPresenter {
    private SetVibrationSettingsUseCase setUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public VibrationSettingsPresenter(GetVibrationSettingsUseCase getUseCase,
                                      SetVibrationSettingsUseCase setUseCase,
                                      SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_vibration, getUseCase);
        this.setUseCase = setUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Passes the pre-click value; for example, if vibration was on, the helper sees true and
        // the stored value becomes false.
        settingsTaxonomyHelper.onVibrationCheckboxClick(checked);
        checked = !checked;

        updateCellSafe();
        setUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        // Returns the bottom-state background drawable for this cell.
        return R.drawable.cell_bg_white_bottom_states;
    }
}
