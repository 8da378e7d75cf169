/*
 * Negative-button handler for the five-argument showConfirmationDialog. It tells the optional
 * listener first, then dismisses the dialog, frees the one-dialog slot and reports the negative
 * click to the activity with the stored id and parameter.
 */
package com.meldelix.words2.ui.common;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

public final class NegativeDialogClickListener extends ConfirmationDialogBuilder.DialogClickListener {

  final Words2UXBaseActivity activity;

  final int dialogId;
  final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener;
  final long dialogParam;

  NegativeDialogClickListener(Words2UXBaseActivity activity, ConfirmationDialogBuilder.FragmentDialogOnClickListener listener, int dialogId, long dialogParam) {
    super();
    this.activity = activity;
    this.listener = listener;
    this.dialogId = dialogId;
    this.dialogParam = dialogParam;
  }

  @Override
  public void onClick(View v) {
      // The listener is null when the caller of showConfirmationDialog passed none.
      if (listener != null) {
          listener.onNegativeClicked();
      }
      getDialog().dismiss();
      // Reset member variable
      activity.mCustomDialogBeingShown = null;
      activity.onCustomDialogNegativeButtonClicked(this.dialogId, this.dialogParam);
  }

}
