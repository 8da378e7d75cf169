/*
 * Presents the weekly-challenge notification setting as a checkbox cell. The base presenter gets
 * the label resource and the getter use case. A click flips the local flag and passes the new
 * value to the setter use case, whose callback writes the reported value back into the flag and
 * redraws the cell.
 */
package com.meldelix.words2.ui.settings.presenter.Challenge;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.words2.ui.settings.usecase.SetWeeklyChallengeNotifToggleUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class WeeklyChallengeSettingsPresenter extends CheckboxContentPresenter
{
  private SetWeeklyChallengeNotifToggleUseCase setUseCase;
  
  @Inject
  public WeeklyChallengeSettingsPresenter(GetWeeklyChallengeNotifToggleUseCase gcntuc, SetWeeklyChallengeNotifToggleUseCase setUseCase)
  {
    super(R.string.game_settings_weekly_challenge_notifs, gcntuc);
    this.setUseCase = setUseCase;
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_states;
  }
  
  @Override
  public void onCheckBoxClicked()
  {
    // The flag is flipped before the store call, so the value passed on is the requested new state
    // and not the old one.
    checked = !checked;
    // the cell is refreshed once the new value has been stored
    setUseCase.execute(checked, toggle -> updateToggle(this, toggle));
  }

  public static void updateToggle(WeeklyChallengeSettingsPresenter currentInstance, Boolean toggle)
  {
    currentInstance.checked = toggle.booleanValue();
    currentInstance.updateCellSafe();
  }
  
}
