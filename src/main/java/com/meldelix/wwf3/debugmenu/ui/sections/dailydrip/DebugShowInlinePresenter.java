/*
 * Debug button whose click calls showInline on the injected DailyDripManager; it keeps no state
 * and shows no confirmation of its own, so any visible result comes from the manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugShowInlinePresenter extends DebugMenuButtonPresenter {
  private DailyDripManager dailyDripManager;

  @Inject
  public DebugShowInlinePresenter(DailyDripManager dailyDripManager) {
    super(R.string.debug_daily_drip_show_inline);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public void onButtonClicked() {
    dailyDripManager.showInline();
  }
}
