/*
 * Backs one checkbox cell for fast play reminders: the superclass receives the label string and
 * the getter use case, and each click reports the old value to the taxonomy helper, flips the
 * inherited checked flag, refreshes the cell and stores the new value through the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Sounds;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayRemindersSettingsPresenter extends CheckboxContentPresenter {
    private SetFastPlayRemindersUseCase setUseCase;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public FastPlayRemindersSettingsPresenter(GetFastPlayRemindersUseCase getUseCase,
                                              SetFastPlayRemindersUseCase setUseCase,
                                              SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_fastmode_notifs, getUseCase);
        this.setUseCase = setUseCase;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCheckBoxClicked() {
        // The helper receives the value from before the click, so this call must stay ahead of the
        // toggle.
        settingsTaxonomyHelper.onFastPlayReminderCheckboxClick(checked);
        checked = !checked;

        updateCellSafe();
        setUseCase.execute(checked);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_middle_states;
    }
}
