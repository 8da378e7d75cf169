/*
 * Debug button that calls debugResetActiveDay on the injected DailyLoginBonusManager and then
 * shows a long confirmation toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugResetProgressPresenter extends DebugMenuButtonPresenter {

  private DailyLoginBonusManager dailyLoginBonusManager;

  @Inject
  public DebugResetProgressPresenter(DailyLoginBonusManager dailyLoginBonusManager) {
    super(R.string.debug_daily_login_bonus_reset_progress);
    this.dailyLoginBonusManager = dailyLoginBonusManager;
  }

  @Override
  public void onButtonClicked() {
    // The toast follows the reset call, so it appears only if that call returns without throwing;
    // this button works through the manager, whereas DebugSetProgressPresenter writes to the
    // repository directly.
    dailyLoginBonusManager.debugResetActiveDay();
    Toast.makeText(mContext, R.string.debug_daily_login_bonus_reset_progress_success, Toast.LENGTH_LONG).show();
  }
}
