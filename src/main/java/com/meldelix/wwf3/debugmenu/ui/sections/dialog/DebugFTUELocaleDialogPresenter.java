/*
 * Debug-menu button that opens the localization grid dialog in its FTUE experience, with the FTUE
 * event subtype, for the activity it was injected with.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugFTUELocaleDialogPresenter extends DebugMenuButtonPresenter {
  /**
   * Held weakly so that this presenter does not keep the activity alive after the activity goes
   * away.
   */
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugFTUELocaleDialogPresenter(Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_ftue_locale);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    LocalizationGridDialog dialog = new LocalizationGridDialog();
    // get() returns null once the activity has been collected, and that null is passed on
    // unchecked. A new LocalizationGridDialog is built on every click, so each tap starts from a
    // fresh dialog object.
    dialog.onLanguageGridShow(this.activityRef.get(), LocalizationGridDialog$DialogExperience.FTUE, null, LocalizationEvent$Subtype.FTUE, false);
  }
}
