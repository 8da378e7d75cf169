/*
 * Presents the WOTD notification setting as a checkbox cell. A click logs the pre-click state
 * through the taxonomy helper, flips the flag, redraws the cell and sends the new value to the
 * setter use case with no callback.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WOTDSettingsPresenter extends CheckboxContentPresenter
{
  private SetWOTDNotifToggleUseCase setWotdUseCase;
  private SettingsTaxonomyHelper taxonomyHelper;
  
  @Inject
  public WOTDSettingsPresenter(GetWOTDNotifToggleUseCase gwotdntuc, SetWOTDNotifToggleUseCase setWotdUseCase, SettingsTaxonomyHelper taxonomyHelper)
  {
    super(R.string.game_settings_wotd_notifs, gwotdntuc);
    this.setWotdUseCase = setWotdUseCase;
    this.taxonomyHelper = taxonomyHelper;
  }
  
  @Override
  public void onCheckBoxClicked()
  {
    // This receives the value before it is flipped; with the box checked, true is logged and false
    // is then stored.
    this.taxonomyHelper.wotdNotificationClicked(this.checked);
    this.checked = !this.checked;
    updateCellSafe();
    setWotdUseCase.execute(this.checked);  
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_middle_states;
  }
}
