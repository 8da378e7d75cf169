/*
 * Debug menu button that asks the injected TosManager to show its pop-up on the activity the
 * button was built with. The activity is held weakly, and TosManager does the showing.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Debug menu button that shows the terms of service pop-up the way the pop-up manager would.
 */
public class DebugTOSDialogPresenter extends DebugMenuButtonPresenter {
  private TosManager tosManager;
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugTOSDialogPresenter(TosManager tosManager, Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_tos);
    this.tosManager = tosManager;
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    Activity activity = activityRef.get();
    if (activity != null) {
      // "TOS" is the name handed to onShowPopup; what that name selects is decided inside
      // TosManager. A collected activity skips the call entirely.
      tosManager.onShowPopup("TOS", activity);
    }
  }
}
