/*
 * Presents the leaderboard-and-more notification setting as a checkbox cell. A click flips the
 * local flag, redraws the cell and sends the new value to the setter use case without waiting for
 * a reply.
 */
package com.meldelix.words2.ui.settings.presenter.Notifications;

import com.meldelix.words2.ui.settings.presenter.CheckboxContentPresenter;
import com.meldelix.words2.ui.settings.usecase.GetLeaderboardAndMoreNotifUseCase;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardAndMoreSettingsPresenter extends CheckboxContentPresenter
{
  private SetLeaderboardAndMoreNotifUseCase setLeaderboardUseCase;
  
  @Inject
  public LeaderboardAndMoreSettingsPresenter(GetLeaderboardAndMoreNotifUseCase glamnuc, SetLeaderboardAndMoreNotifUseCase setLeaderboardUseCase)
  {
    super(R.string.game_settings_misc_notifs, glamnuc);
    this.setLeaderboardUseCase = setLeaderboardUseCase;
  }
  
  @Override
  public void onCheckBoxClicked()
  {
    // The cell is redrawn from this local value alone; the setter call takes no callback that
    // could change it back.
    this.checked = !this.checked;
    
    updateCellSafe();
    setLeaderboardUseCase.execute(this.checked);
  }

  @Override
  public int getBackgroundResource()
  {
    return R.drawable.cell_bg_white_bottom_states;
  }
  
}
