/*
 * Debug button that removes the stored daily-drip throttle id from ConfigManager and then confirms
 * with a long toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import android.widget.Toast;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugResetThrottleIdPresenter extends DebugMenuButtonPresenter {
  private ConfigManager configManager;

  @Inject
  public DebugResetThrottleIdPresenter(ConfigManager configManager) {
    super(R.string.debug_daily_drip_reset_throttle_id);
    this.configManager = configManager;
  }

  @Override
  public void onButtonClicked() {
    // Deletes the same key that DebugSetThrottleIdPresenter reads and writes, so that dialog then
    // offers its fallback of "1".
    configManager.delete("dailyDripThrottleId");
    Toast.makeText(mContext, R.string.debug_daily_drip_reset_success, Toast.LENGTH_LONG).show();
  }
}
