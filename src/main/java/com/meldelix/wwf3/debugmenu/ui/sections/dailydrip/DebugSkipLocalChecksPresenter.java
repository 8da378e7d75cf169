/*
 * Debug checkbox mirroring the boolean config flag dailyDripSkipLocalChecks: its starting state
 * comes from ConfigManager at construction, and each change is written straight back.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugSkipLocalChecksPresenter extends DebugMenuCheckboxPresenter {
  private ConfigManager configManager;

  @Inject
  DebugSkipLocalChecksPresenter(ConfigManager configManager) {
    super(R.string.debug_daily_drip_skip_local_checks);
    this.configManager = configManager;
    // The flag is read only here, once, with false when unset; later edits made elsewhere do not
    // update this default.
    this.setDefaultChecked(this.configManager.getBoolean("dailyDripSkipLocalChecks", false));
  }

  @Override
  public void onCheckboxChanged(final boolean isChecked) {
    this.configManager.setBoolean("dailyDripSkipLocalChecks", isChecked);
  }
}
