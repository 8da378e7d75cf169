/*
 * Drives the vibration checkbox row in settings. The base presenter receives the label and the use
 * case that reads the current value. This class handles each click by logging it, flipping the
 * flag, redrawing the cell and saving the new state.
 */
package com.meldelix.words2.vibration.ui;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetVibrationSettingsUseCase;
import com.meldelix.words2.ui.settings.usecase.SetVibrationSettingsUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class VibrationSettingsPresenter extends CheckboxContentPresenter {
    private SetVibrationSettingsUseCase setUseCase;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public VibrationSettingsPresenter(GetVibrationSettingsUseCase getUseCase, SetVibrationSettingsUseCase setUseCase, SettingsTaxonomyHelper taxonomyHelper) {
        super(R.string.game_settings_vibration, getUseCase);
        this.setUseCase = setUseCase;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // Analytics gets the value from before the toggle. For example, if checked is false, the
        // helper sees false, checked becomes true, and true is saved.
        this.taxonomyHelper.onVibrationCheckboxClick(this.checked);
        this.checked = !this.checked;
        this.updateCellSafe();
        this.setUseCase.execute(Boolean.valueOf(this.checked));
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }
}
