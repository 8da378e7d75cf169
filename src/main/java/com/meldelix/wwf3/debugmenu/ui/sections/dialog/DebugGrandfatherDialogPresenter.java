/*
 * Debug menu button whose label comes from the string resource given to the super constructor; a
 * tap builds the grandfathering dialog on the injected activity and shows it at once.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.ui.common.dialog.W3GrandfatheringDialogBuilder;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Debug menu button that shows the grandfathering (no more ads) dialog.
 */
public class DebugGrandfatherDialogPresenter extends DebugMenuButtonPresenter {
  /**
   * Held weakly so the button does not keep the activity alive; once the activity is collected, a
   * tap does nothing.
   */
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugGrandfatherDialogPresenter(Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_grandfather);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    Activity activity = activityRef.get();
    if (activity != null) {
      new W3GrandfatheringDialogBuilder(activity).getResult().show();
    }
  }
}
