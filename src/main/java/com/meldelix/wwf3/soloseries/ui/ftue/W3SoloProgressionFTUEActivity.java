/*
 * Hosts the solo progression first-time screen. onCreate sets the layout and loads the initial
 * fragment, and newFragment supplies a fresh FTUE fragment. A back press first reports the
 * "SoloProgressionFtue" popup as dismissed, then does normal back handling.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import android.os.Bundle;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

public class W3SoloProgressionFTUEActivity extends Words2UXBaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getActivityLayoutId());
    loadInitialFragment();
  }

  @Override
  public W3SoloProgressionFTUEFragment newFragment() {
    return new W3SoloProgressionFTUEFragment();
  }

  @Override
  public void onBackPressed() {
    PopupManager.getInstance().popupDismissed("SoloProgressionFtue");
    super.onBackPressed();
  }
}
