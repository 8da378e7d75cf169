/*
 * Debug checkbox bound to the repository's using-debug-interval flag: the constructor reads the
 * flag once to set the starting state, and each toggle writes the new value back through
 * setIsUsingDebugInterval.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugUseDebugIntervalPresenter extends DebugMenuCheckboxPresenter {
  private DailyLoginBonusRepository dailyLoginBonusRepository;

  @Inject
  public DebugUseDebugIntervalPresenter(DailyLoginBonusRepository dailyLoginBonusRepository) {
    super(R.string.debug_daily_login_bonus_use_debug_interval);
    this.dailyLoginBonusRepository = dailyLoginBonusRepository;
    // Read only here; later changes to the flag made elsewhere do not refresh this default.
    this.setDefaultChecked(dailyLoginBonusRepository.getIsUsingDebugInterval());
  }

  @Override
  public void onCheckboxChanged(boolean isChecked) {
    dailyLoginBonusRepository.setIsUsingDebugInterval(isChecked);
  }
}
