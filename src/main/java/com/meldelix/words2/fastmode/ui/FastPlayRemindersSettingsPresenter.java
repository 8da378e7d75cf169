/*
 * Drives the settings checkbox for fast play reminders. The getter use case goes to the
 * superclass, and each click reports the old state to the taxonomy helper, flips it, refreshes the
 * cell and stores the new value.
 */
package com.meldelix.words2.fastmode.ui;

import com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayRemindersSettingsPresenter extends CheckboxContentPresenter {
  private SetFastPlayRemindersUseCase setFastPlayRemindersUseCase;
  private SettingsTaxonomyHelper settingsTaxonomyHelper;

  @Inject
  public FastPlayRemindersSettingsPresenter(GetFastPlayRemindersUseCase gfpruc,
                                            SetFastPlayRemindersUseCase setFastPlayRemindersUseCase,
                                            SettingsTaxonomyHelper settingsTaxonomyHelper) {
    super(R.string.game_settings_fastmode_notifs, gfpruc);
    this.setFastPlayRemindersUseCase = setFastPlayRemindersUseCase;
    this.settingsTaxonomyHelper = settingsTaxonomyHelper;
  }

  @Override
  public void onCheckBoxClicked() {
    // The helper gets the value from before the toggle. For example, if checked is true, the
    // helper receives true, while false is then shown and saved.
    settingsTaxonomyHelper.onFastPlayReminderCheckboxClick(this.checked);
    this.checked = !this.checked;
    updateCellSafe();
    setFastPlayRemindersUseCase.execute(this.checked);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_middle_states;
  }
}
