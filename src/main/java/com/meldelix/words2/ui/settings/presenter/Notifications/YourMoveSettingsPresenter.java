/*
 * Presents the move-notification setting as a checkbox cell. The getter use case is handed to the
 * base presenter, and a click flips the flag, redraws the cell and stores the new value through
 * the setter use case.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.ui.settings.usecase.SetMoveNotifToggleDataUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class YourMoveSettingsPresenter extends CheckboxContentPresenter
{
  private SetMoveNotifToggleDataUseCase setMoveUseCase;
  
  @Inject
  public YourMoveSettingsPresenter(GetMoveNotifToggleDataUseCase gmntduc, SetMoveNotifToggleDataUseCase setMoveUseCase)
  {
    super(R.string.game_settings_move_notifs, gmntduc);
    this.setMoveUseCase = setMoveUseCase;
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_top_states;
  }
  
  @Override
  public void onCheckBoxClicked()
  {
    // The local state and the cell change first; the store call returns nothing to reconcile
    // against.
    this.checked = !this.checked;
    updateCellSafe();
    setMoveUseCase.execute(this.checked);
  }
}
