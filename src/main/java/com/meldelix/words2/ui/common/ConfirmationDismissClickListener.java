/*
 * Dismiss-button handler for the three-argument showConfirmationDialog variant. It closes the
 * dialog and frees the activity's one-dialog slot, but does not report a negative click to the
 * activity.
 */
package com.meldelix.words2.ui.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class ConfirmationDismissClickListener extends ConfirmationDialogBuilder.DialogClickListener {

  final Words2UXBaseActivity activity;

  ConfirmationDismissClickListener(Words2UXBaseActivity activity) {
      super();
      this.activity = activity;
  }

  @Override
  public void onClick(View v) {
      getDialog().dismiss();
      // Reset member variable
      activity.mCustomDialogBeingShown = null;
  }
}
