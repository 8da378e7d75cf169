/*
 * Drives the settings checkbox for move notifications. The base class gets its title string and
 * the use case that reads the current value; a click flips the value, redraws the cell and then
 * saves the new value through the set use case.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.ui.settings.usecase.SetMoveNotifToggleDataUseCase;
import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class YourMoveSettingsPresenter extends CheckboxContentPresenter {
  private SetMoveNotifToggleDataUseCase setMoveNotifToggleDataUseCase;

  @Inject
  public YourMoveSettingsPresenter(GetMoveNotifToggleDataUseCase getMoveNotifToggleDataUseCase,
                                   SetMoveNotifToggleDataUseCase setMoveNotifToggleDataUseCase) {
    super(R.string.game_settings_move_notifs, getMoveNotifToggleDataUseCase);
    this.setMoveNotifToggleDataUseCase = setMoveNotifToggleDataUseCase;
  }

  @Override
  public void onCheckBoxClicked() {
    // The cell shows the new state before the save is requested, so the row updates even before
    // the save completes.
    checked = !checked;
    updateCellSafe();
    setMoveNotifToggleDataUseCase.execute(checked);
  }

  @Override
  public int getBackgroundResource() {
    return R.drawable.cell_bg_white_top_states;
  }
}
