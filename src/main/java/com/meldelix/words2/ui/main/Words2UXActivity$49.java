/*
 * Click listener for a confirmation dialog button. It only dismisses the dialog that getDialog
 * returns and does nothing with the activity.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$49 extends ConfirmationDialogBuilder.DialogClickListener {
  final Words2UXActivity activity;
  
  Words2UXActivity$49(Words2UXActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    getDialog().dismiss();
  }
}
